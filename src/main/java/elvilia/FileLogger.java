/*
 * Appends one log line to a single file: the prefix first, then each entry after a comma.
 * logThrowable turns a throwable into its printed stack trace and writes it the same way. Both
 * methods synchronize on the class, so lines from several threads do not interleave. The static
 * directory, file name and prefix must be set first; if the file name or the prefix is empty,
 * nothing is written.
 */
package elvilia;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class FileLogger {
    public static String logDir = "";
    public static String logFileName = "";
    public static String logPrefix = "";

    public static synchronized void logThrowable(Throwable th) {
        String message;
        ArrayList<String> infos = new ArrayList<>();
        // A null throwable still writes an entry, holding an empty message.
        if (th != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            th.printStackTrace(pw);
            message = sw.toString();
        } else {
            message = "";
        }
        infos.add(message);
        appendLog(infos);
    }

    public static synchronized void appendLog(List<String> logs) {
        if (StringUtils2.isEmpty(logFileName) || StringUtils2.isEmpty(logPrefix)) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(logPrefix);
        for (String s : logs) {
            // Example: prefix "P" and logs ["a","b"] give the line "P, a, b" followed by a
            // newline.
            sb.append(", " + s);
        }
        sb.append("\n");
        try {
            File f = new File(logDir);
            if (!f.exists()) {
                f.mkdirs();
            }
            File f2 = new File(logDir, logFileName);
            if (!f2.exists()) {
                f2.createNewFile();
            }
            // Appends when the current size plus the new text length stays within 51200
            // characters. Otherwise it truncates the file, which then holds only this line.
            long fileSize = f2.length();
            // the file is overwritten once it would grow past 50 KB
            FileWriter fileWriter = fileSize + sb.length() <= 51200 ? new FileWriter(f2, true) : new FileWriter(f2);
            try {
                fileWriter.write(sb.toString());
                fileWriter.flush();
            } finally {
                fileWriter.close();
            }
        } catch (Exception e) {
            // logging failures are ignored
        }
    }
}
