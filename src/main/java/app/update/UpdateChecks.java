package app.update;

import kotlin.text.Regex;

/**
 * Patterns the update feed must match.
 */
public final class UpdateChecks {
   // A SHA-256 digest as 64 lowercase hex digits (the feed's digests are lowercased first).
   public static final Regex hashes = new Regex("^[0-9a-f]{64}$");
   // major.minor.patch; minor and patch take two digits at most, so major * 10000 + minor * 100 +
   // patch names one version.
   public static final Regex versions = new Regex("^(0|[1-9][0-9]{0,3})\\.(0|[1-9][0-9]?)\\.(0|[1-9][0-9]?)$");
}
