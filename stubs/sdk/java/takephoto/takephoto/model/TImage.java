/*
 * Stand-in for the TakePhoto library (packaged as takephoto.takephoto), which can't be had here:
 * a picture that was taken.
 */
package takephoto.takephoto.model;

public class TImage {
    private final String compressPath;

    private TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getCompressPath() {
        return compressPath;
    }
}
