/*
 * Adds nothing to OkHttp's ResponseBody, so concrete subclasses must still implement contentType,
 * contentLength and source.
 */
package ro.weldanix.padapp.repository.networking.response;

import okhttp3.ResponseBody;

public abstract class DownloadApkResponse extends ResponseBody {
}
