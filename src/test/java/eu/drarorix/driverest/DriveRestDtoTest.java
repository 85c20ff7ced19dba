/*
 * Tests JWT scope decoding and small pieces of DTO logic under Robolectric, so ShadowLog shows
 * whether an error was logged under a given tag. jwt wraps a JSON payload in the three
 * dot-separated parts of a JWT, with a fixed header and a fixed last part. zipped deflates a
 * space-separated scope list and Base64-encodes it. decode runs JwtScopesDecoder into a fresh
 * list, and reported searches the captured logs.
 */
package eu.drarorix.driverest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import eu.fensatia.services.token.objects.JwtScopesDecoder;
import eu.lanlenex.rest.rxservice.archivesearch.objects.FileDto;
import eu.lanlenex.rest.rxservice.archivesearch.objects.MessageRemoteDto;
import eu.lanlenex.rest.rxservice.companies.objects.Filter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** JWT scopes and the DTOs' own logic. */
@RunWith(RobolectricTestRunner.class)
public class DriveRestDtoTest {

    private static String jwt(String payloadJson) {
        // Header and payload use URL-safe Base64 without padding, the way JWT segments are
        // encoded.
        Base64.Encoder url = Base64.getUrlEncoder().withoutPadding();
        return url.encodeToString("{\"alg\":\"HS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + url.encodeToString(payloadJson.getBytes(StandardCharsets.UTF_8)) + ".c2ln";
    }

    private static List<String> decode(String token) {
        List<String> scopes = new ArrayList<>();
        new JwtScopesDecoder(token).decode(scopes);
        return scopes;
    }

    /**
     * Logs captured earlier in the same test stay visible, so each test checks for no report
     * before the call that is expected to report.
     */
    private static boolean reported(String tag) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.tag.equals(tag));
    }

    /**
     * The scopes use zlib framing, DeflaterOutputStream's default, and plain Base64 rather than
     * the URL-safe kind; try-with-resources finishes the compressed data before toByteArray reads
     * it.
     */
    private static String zipped(String scopes) throws Exception {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(zipped)) {
            out.write(scopes.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(zipped.toByteArray());
    }

    @Test
    public void compressedScopesAreDecoded() throws Exception {
        // The compressed entry follows the "zlib-compressed" marker in scp, and openid and offline
        // before the marker are left out of the result.
        String token = jwt("{\"sub\":\"1001-1\",\"scp\":[\"openid\",\"offline\",\"zlib-compressed\",\"" + zipped("offers.read chat.write") + "\"]}");
        assertEquals(Arrays.asList("offers.read", "chat.write"), decode(token));
        // Each compressed entry's scopes are listed once.
        token = jwt("{\"scp\":[\"zlib-compressed\",\"" + zipped("offers.read chat.write") + "\",\"" + zipped("drive.read") + "\"]}");
        // Two compressed entries after one marker give their scopes joined in entry order.
        assertEquals(Arrays.asList("offers.read", "chat.write", "drive.read"), decode(token));
        assertTrue(!reported("ErrorReporter"));
    }

    @Test
    public void plainMissingAndBadScopes() {
        // Without the compression marker nothing is decoded.
        assertEquals(0, decode(jwt("{\"scp\":[\"openid\",\"offers.read\"]}")).size());
        // A payload with no scp claim also gives an empty list and logs nothing.
        assertEquals(0, decode(jwt("{\"sub\":\"1001-1\"}")).size());
        assertTrue(!reported("ErrorReporter"));

        // A string that is not a JWT gives an empty list instead of throwing, and is logged under
        // the ErrorReporter tag.
        assertEquals(0, decode("not-a-token").size());
        assertTrue(reported("ErrorReporter"));
    }

    @Test
    public void fileMessageContentIsParsed() {
        // content is spliced in raw, so its argument must already be JSON text.
        String json = "{\"id\":\"m1\",\"type\":\"%s\",\"content\":%s}";
        // toJson of a String makes a JSON string literal, so content arrives as a string that
        // holds the file's JSON.
        String file = new Gson().toJson("{\"FileID\":\"f1\",\"FileName\":\"cmr.pdf\",\"FileSize\":2048,\"MD5\":\"abc\"}");
        // When type is file, getFile parses that string, and the FileSize of 2048 comes back as
        // the size.
        FileDto dto = new Gson().fromJson(String.format(json, "file", file), MessageRemoteDto.class).getFile();
        assertEquals("cmr.pdf", dto.getName());
        assertEquals(2048, dto.getSize());

        // The same content under type message gives no file.
        assertNull(new Gson().fromJson(String.format(json, "message", file), MessageRemoteDto.class).getFile());

        // A content string that is not valid JSON gives null and is logged under TransMessage, the
        // tag yb.Logger uses.
        assertNull(new Gson().fromJson(String.format(json, "file", "\"{not json\""), MessageRemoteDto.class).getFile());
        assertTrue(reported("TransMessage"));
    }

    @Test
    public void filterPrintsItsJson() {
        // The two null arguments are left out of the printed JSON, and 5L prints as 5.
        assertEquals("{\"trans_id\":\"1001-1\",\"employee_id\":5}", new Filter(null, null, "1001-1", 5L).toString());
    }
}
