/*
 * Appends each log line as one CSV row to logs.csv under the app's files directory, opening and
 * closing the file for each line. The builder's tag defaults to NLogger and is joined to the
 * per-call tag with a dash. Nothing is written while the app context is unset.
 */
package cn.lorrolor.network.imInf.utils.NLogger;

import cn.lorrolor.utils.base.GlobalUtilFactory;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Lays a log line out as a CSV row (time, level, tag, message) appended to lorrolor/logs.csv. */
public class CsvFormatStrategy implements FormatStrategy {
    private final String tag;

    private CsvFormatStrategy(Builder builder) {
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * synchronized keeps rows from interleaving when several threads log through this instance.
     */
    @Override
    public synchronized void log(int priority, String onceTag, String message) {
        if (GlobalUtilFactory.appContext == null) {
            return;
        }
        File dir = new File(GlobalUtilFactory.appContext.getFilesDir(), "lorrolor");
        dir.mkdirs();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // For example, tag NLogger with call tag Net gives NLogger-Net, and a null call tag gives
        // NLogger alone.
        String fullTag = onceTag == null ? tag : tag + "-" + onceTag;
        try (FileWriter writer = new FileWriter(new File(dir, "logs.csv"), true)) {
            // Newlines become spaces and commas become semicolons, so each message stays on one
            // row in its own column.
            writer.write(time + "," + priority + "," + fullTag + "," + message.replace('\n', ' ').replace(',', ';') + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static class Builder {
        private String tag = "NLogger";

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public CsvFormatStrategy build() {
            return new CsvFormatStrategy(this);
        }
    }
}
