/*
 * Pulls OAuth scopes out of a JWT. The constructor copies the "scp" claim into rawScopes. decode
 * then drops openid and offline, and only when a zlib-compressed marker is present it treats each
 * remaining entry as Base64 of zlib data and splits the inflated text into scopes for the caller's
 * list. Failures are reported through ErrorReporter and never thrown. decode consumes the marker
 * and the entries it decodes, so a second call finds no marker and adds nothing.
 */
package eu.fensatia.services.token.objects;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import jwt.EmptyClaim;
import jwt.JwtClaim;
import jwt.JwtToken;

import logging.ErrorReporter;

public class JwtScopesDecoder {
	private final List<String> rawScopes = new ArrayList<>();
	private final List<String> scopes = new ArrayList<>();

	private static final String SCOPE_OPENID = "openid";
	private static final String SCOPE_OFFLINE = "offline";
	private static final String SCOPE_ZLIB_COMPRESSED = "zlib-compressed";

	public JwtScopesDecoder(String jwtToken) {

		try {

			JwtClaim p = new JwtToken(jwtToken)
					.payload.claims.get("scp");

			// A token without "scp" gets an EmptyClaim, so asList is never called on null.
			JwtClaim scopesArray = p!= null ? p : new EmptyClaim();

			List<String> rawScopes = scopesArray.asList(String.class);
			this.rawScopes.addAll(rawScopes);

		} catch (Exception e) {
			ErrorReporter.initialize();
			ErrorReporter.Holder.INSTANCE.report(e);
		}

	}

	private String base64Decode(String toDecode) throws IllegalArgumentException {
		byte[] dataDec = Base64.decode(toDecode, Base64.DEFAULT);
		// ISO-8859-1 maps each byte to exactly one char, so zipDecode's getBytes with the same
		// charset gets back the identical compressed bytes.
		return  new String(dataDec, StandardCharsets.ISO_8859_1);
	}

	private String decompress(byte[] zippedBytes) throws IOException {

		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(zippedBytes);

		Inflater inflater = new Inflater();
		InflaterInputStream inflaterInputStream = new InflaterInputStream(byteArrayInputStream, inflater);

		StringBuilder decompressedStringBuilder = new StringBuilder();
		byte[] buffer = new byte[512];

		int bytesRead;
		while ((bytesRead = inflaterInputStream.read(buffer)) != -1) {
			decompressedStringBuilder.append(new String(buffer, 0, bytesRead));
		}

		// When a caller supplies its own Inflater, InflaterInputStream does not end it on close,
		// so the explicit end is what frees its native memory.
		inflaterInputStream.close();
		inflater.end();
		byteArrayInputStream.close();

		return decompressedStringBuilder.toString();
	}

	private boolean hasScopesCompressed() {
		// remove(Object) both tests for the marker and strips one occurrence of it, so the marker
		// itself is never decoded.
		return this.rawScopes.remove(JwtScopesDecoder.SCOPE_ZLIB_COMPRESSED);
	}

	private void ignoreOfflineScope() {
		this.rawScopes.remove(JwtScopesDecoder.SCOPE_OFFLINE);
	}

	private void ignoreOpenIdScope() {
		this.rawScopes.remove(JwtScopesDecoder.SCOPE_OPENID);
	}

	private boolean tryDecodeScope(String scope) {

		try {
			String B64Decoded = this.base64Decode(scope);
			String decompressed = this.zipDecode(B64Decoded);

			// Whitespace runs separate scopes, so "read  write" gives "read" and "write", while
			// leading whitespace yields an empty first entry.
			this.scopes.addAll(Arrays.asList(decompressed.split("\\s+")));
			return true;
		} catch (Exception e) {
			ErrorReporter.initialize();
			ErrorReporter.Holder.INSTANCE.report(e);
		}

		return false;
	}

	private String zipDecode(String toDecompress) throws IOException {

		byte[] decoded = toDecompress.getBytes(StandardCharsets.ISO_8859_1);
		return this.decompress(decoded);
	}

	/**
	 * Without the marker, the method returns with listToFill untouched, so plain scopes are never
	 * copied. Entries that fail to decode remain in rawScopes; decoded ones are moved out, and
	 * scopes serves only as a buffer that is cleared after each copy.
	 */
	public void decode(List<String> listToFill) {

		this.ignoreOfflineScope();
		this.ignoreOpenIdScope();

		if(!this.hasScopesCompressed()) {
			return;
		}

		// remove through the iterator so the list can shrink while it is walked
		Iterator<String> iterator = this.rawScopes.iterator();
		while (iterator.hasNext()) {
			String scope = iterator.next();

			// The failure has already been reported inside tryDecodeScope, so the entry is just
			// kept and the loop moves on.
			if(!this.tryDecodeScope(scope)) {
				continue;
			}

			listToFill.addAll(this.scopes);
			this.scopes.clear();
			iterator.remove();
		}

	}

}
