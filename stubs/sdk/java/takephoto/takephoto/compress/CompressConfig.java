/*
 * Stand-in for the TakePhoto library (packaged as takephoto.takephoto), which can't be had here:
 * the compress settings, kept as given.
 */
package takephoto.takephoto.compress;

public class CompressConfig {
    private int maxSize;
    private boolean enableReserveRaw;

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder enableReserveRaw(boolean enableReserveRaw) {
            config.enableReserveRaw = enableReserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
