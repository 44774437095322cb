/*
 * Shared MIME type strings: the multipart form type and plain text.
 */
package ir.telraro.android.network

const val MULTIPART_FORM_DATA = "multipart/form-data"
const val MEDIA_TYPE_TEXT_PLAIN = "text/plain"
