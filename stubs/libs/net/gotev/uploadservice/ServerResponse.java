// Stand-in for the upload service library's ServerResponse (net.gotev:uploadservice): the HTTP code
// and body the server answered an upload with.
package net.gotev.uploadservice;

public class ServerResponse {

    private final int httpCode;
    private final byte[] body;

    ServerResponse(int httpCode, byte[] body) {
        this.httpCode = httpCode;
        this.body = body;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public byte[] getBody() {
        return body;
    }
}
