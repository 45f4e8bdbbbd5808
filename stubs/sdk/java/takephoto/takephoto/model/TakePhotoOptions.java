/*
 * Stand-in for the TakePhoto library (packaged as takephoto.takephoto), which can't be had here:
 * the photo settings, kept as given.
 */
package takephoto.takephoto.model;

public class TakePhotoOptions {
    private boolean correctImage;

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
