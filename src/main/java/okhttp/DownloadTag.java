/*
 * Carries a download's save path as the OkHttp request tag set by OldHttpUtils.getCall.
 */
package okhttp;

public class DownloadTag {
  public String outputFilePath;
}
