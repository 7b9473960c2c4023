package ro.weldanix.padapp.repository.networking.response;

import i3.H_2;

/**
 * Abstract with no members; all behaviour comes from the superclass.
 */
public abstract class DownloadApkResponse extends H_2 {
}
