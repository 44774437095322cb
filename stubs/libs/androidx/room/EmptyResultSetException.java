// Stand-in for androidx.room.EmptyResultSetException of room-rxjava2 (no room-rxjava2 matching
// room-runtime 2.2.5 is served). Written from its callers: the generated DAOs throw it when a
// Single query finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
