/*
 * Exercises the security module under Robolectric. An init run with no reachable server must write
 * exactly one line to the file log. The ASCII-printable check must reject an accented letter. Two
 * RPC requests to one URL must differ until their id parameters match, then compare equal with
 * equal hash codes.
 */
package elvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

/** The security module's init pass, its string checks and its RPC requests. */
@RunWith(RobolectricTestRunner.class)
public class ApSecurityTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void initLogsAServerErrorWhenTheServerGivesNoAnswer() throws Exception {
        // FileLogger is configured through static fields, so the log lands in the JUnit temporary
        // folder, which is deleted after the test.
        FileLogger.logDir = dir.getRoot().getPath();
        FileLogger.logFileName = "ap.log";
        FileLogger.logPrefix = "init";
        try {
            new InitTask(new SdkContext(RuntimeEnvironment.getApplication()), new HashMap<String, String>(), null).run();
        } finally {
            // Cleared in finally because the static settings outlive this test.
            FileLogger.logFileName = "";
        }
        String log = new String(Files.readAllBytes(new File(dir.getRoot(), "ap.log").toPath()));
        // The whole file must be this single line: the prefix, the server-error message and the
        // null result, ending in one newline.
        assertEquals("init, Server error, result:null\n", log);
    }

    @Test
    public void textWithAnAccentedLetterIsNotAsciiPrintable() {
        // Space and tilde are inside the printable ASCII range, while é (U+00E9) is outside it.
        assertTrue(StringUtils.isAsciiPrintable("Pay 10 ~"));
        assertFalse(StringUtils.isAsciiPrintable("caf\u00e9"));
    }

    @Test
    public void requestsToOneUrlAreEqualOnlyWithTheSameId() {
        HttpRequest first = new HttpRequest("http://localhost/rpc");
        HttpRequest second = new HttpRequest("http://localhost/rpc");
        first.putParam("id", "1");
        second.putParam("id", "2");
        // Same URL but ids 1 and 2, so the requests must not be equal; setting id back to 1 on the
        // second must make them equal.
        assertNotEquals(first, second);
        second.putParam("id", "1");
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
    }
}
