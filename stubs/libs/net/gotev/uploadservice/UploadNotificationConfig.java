// Stand-in for the upload service library's UploadNotificationConfig (net.gotev:uploadservice). The
// original sets up the notification its upload service shows; this stand-in uploads without a
// service or a notification, so the config holds nothing.
package net.gotev.uploadservice;

public class UploadNotificationConfig {
}
