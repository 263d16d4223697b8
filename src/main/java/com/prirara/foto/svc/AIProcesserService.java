/*
 * Formats the fields of a shared configuration object into a short brace-delimited text each time
 * the Android job system creates this service, starts a job on it or stops one. Each lifecycle
 * callback reads the static MetaInit.configuration. When that field is null it uses a
 * Configuration built from null instead. It then appends one token per field, picking the token by
 * masking bit groups out of screenLayout and uiMode. onCreate formats once, while onStartJob and
 * onStopJob each repeat the same pass and return false. The class holds no fields, and every pass
 * gets its builder from StringBuilders.newBuilder.
 */
package com.prirara.foto.svc;

import android.app.job.JobService;

import util.StringBuilders;

import config.Configuration;

import com.prirara.foto.com.magic.foto.mm.MetaInit;

/**
 * A JobService with no fields of its own; the system drives it only through the three overridden
 * callbacks below, and none of them starts another thread or schedules further work.
 */
public class AIProcesserService extends JobService {

    /**
     * Runs once when the system creates the service instance, before any job callback reaches it.
     * The JobService base setup runs first through super.onCreate, and the formatting pass
     * follows.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Builds a text description of the stored configuration; the text is not used further.
        // screenLayout: 0xc0 layout direction, 0x0f size class, 0x30 long flag; uiMode & 0x0c: dynamic range.
        Configuration config = MetaInit.configuration;
        // The static field is read into a local once per pass, so the null check and every later
        // read see the same object even if the field is reassigned meanwhile. When it is null, the
        // values held by the Configuration built from null are formatted instead, and any zero
        // fields among them become "?" tokens below.
        if (null == config) config = new Configuration(null);
        // The "{" handed to StringBuilders.newBuilder pairs with the '}' appended at the end of
        // the pass, so every token below sits between the two braces.
        StringBuilder builder = StringBuilders.newBuilder(128, "{");
        // The locale's text form comes first, followed by one space. The carrier codes are then
        // appended with no separator, so mcc 310 and mnc 260 give "310mcc260mnc".
        builder.append(config.locale)
                .append(" ");
        // A zero mcc counts as unset and prints as "?mcc" rather than "0mcc"; any nonzero value
        // prints as the number followed by the suffix.
        if (0 != config.mcc)
            builder.append(config.mcc)
                    .append("mcc");
        else
            builder.append("?mcc");
        // Same rule for mnc: 260 gives "260mnc" and 0 gives "?mnc". Because no space precedes
        // either token, a missing mcc and mnc read "?mcc?mnc".
        if (0 != config.mnc)
            builder.append(config.mnc)
                    .append("mnc");
        else
            builder.append("?mnc");
        // Masking with 0xc0 keeps only bits 6 and 7, so the switch can see only 0, 0x40, 0x80 or
        // 0xc0. Bits above bit 7 never matter here: screenLayout 0x152 and 0x52 both mask to 0x40
        // and append " ldltr".
        switch (config.screenLayout & 0xc0) {
            case 0x40:
                builder.append(" ldltr");
                break;
            case 0x80:
                builder.append(" ldrtl");
                break;
            case 0:
                builder.append(" ?layoutDir");
                break;
            // Only 0xc0, with both bits set, reaches this branch. Shifting right by 6 turns it
            // into 3, so the token reads " layoutDir=3".
            default:
                builder.append(" layoutDir=")
                        .append((config.screenLayout & 0xc0) >> 6);
                break;
        }
        // Each dimension below follows the same pattern: zero means unknown and gives a "?" token,
        // and any other value is printed between its prefix and "dp". A smallestScreenWidthDp of
        // 360 appends " sw360dp".
        if (0 != config.smallestScreenWidthDp)
            builder.append(" sw")
                    .append(config.smallestScreenWidthDp)
                    .append("dp");
        else
            builder.append(" ?swdp");
        // screenWidthDp 411 appends " w411dp"; 0 appends " ?wdp".
        if (0 != config.screenWidthDp)
            builder.append(" w")
                    .append(config.screenWidthDp)
                    .append("dp");
        else
            builder.append(" ?wdp");
        // screenHeightDp 731 appends " h731dp"; 0 appends " ?hdp".
        if (0 != config.screenHeightDp)
            builder.append(" h")
                    .append(config.screenHeightDp)
                    .append("dp");
        else
            builder.append(" ?hdp");
        // Unlike the dp fields, density gets only a space before the number, so densityDpi 420
        // appends " 420dpi"; 0 appends " ?density".
        if (0 != config.densityDpi)
            builder.append(" ")
                    .append(config.densityDpi)
                    .append("dpi");
        else
            builder.append(" ?density");
        // Masking with 0x0f keeps the low four bits, values 0 through 15. Values 1 to 4 map to the
        // four short names, so screenLayout 0x52 masks to 2 and appends " nrml".
        switch (config.screenLayout & 0x0f) {
            case 1:
                builder.append(" smll");
                break;
            case 2:
                builder.append(" nrml");
                break;
            case 3:
                builder.append(" lrg");
                break;
            case 4:
                builder.append(" xlrg");
                break;
            case 0:
                builder.append(" ?lsize");
                break;
            // Masked values 5 through 15 fall through to here and print as the raw number; for
            // example, screenLayout 0x07 gives " layoutSize=7".
            default:
                builder.append(" layoutSize=")
                        .append(config.screenLayout & 0x0f);
                break;
        }
        // Masking with 0x30 leaves bits 4 and 5, so only 0, 0x10, 0x20 or 0x30 can arrive.
        // screenLayout 0x52 masks to 0x10 and takes the silent case.
        switch (config.screenLayout & 0x30) {
            case 0x20:
                builder.append(" long");
                break;
            // The 0x10 value appends nothing, so of the four values only 0x20 produces a plain "
            // long" token. A layout carrying 0x10 shows no long token at all.
            case 0x10:
                break;
            case 0:
                builder.append(" ?long");
                break;
            // Only 0x30 reaches this branch. Unlike the layout-direction default, the value is not
            // shifted, so the token reads " layoutLong=48".
            default:
                builder.append(" layoutLong=")
                        .append(config.screenLayout & 0x30);
                break;
        }
        // Masking uiMode with 0x0c leaves bits 2 and 3, giving 0, 4, 8 or 12. A uiMode of 0x11
        // masks to 0 and prints " ?ldr", while 0x0a masks to 8 and prints " hdr".
        switch (config.uiMode & 0x0c) {
            case 0x08:
                builder.append(" hdr");
                break;
            // The value 0x04 is silent, like the 0x10 long case, so only 0x08 adds a visible "
            // hdr".
            case 0x04:
                break;
            case 0:
                builder.append(" ?ldr");
                break;
            // Only 12, with both bits set, lands here, and it prints unshifted as "
            // dynamicRange=12".
            default:
                builder.append(" dynamicRange=")
                        .append(config.uiMode & 0x0c);
                break;
        }
        // The two sequence numbers have no "?" placeholder: a zero leaves them out entirely.
        // assetSeq 5 and seq 12 add " as.5 s.12", while zeros add nothing.
        if (0 != config.assetSeq)
            builder.append(" as.")
                    .append(config.assetSeq);
        if (0 != config.seq)
            builder.append(" s.")
                    .append(config.seq);
        // With the example values above, the finished text reads "{<locale> 310mcc260mnc ldltr
        // sw360dp w411dp h731dp 420dpi nrml ?ldr as.5 s.12}", where <locale> is the locale's text
        // form.
        builder.append('}');
    }

    /**
     * Called by the job system when a scheduled job runs. Per JobService, returning false tells
     * the system the job's work is already complete, so jobFinished is not expected afterwards.
     * Every pass below rereads the static field and gets a fresh builder, and none of them depends
     * on jobParameters.
     */
    @Override
    public boolean onStartJob(android.app.job.JobParameters jobParameters) {
        // Builds the same configuration description five times; the texts are not used further.
        // screenLayout: 0xc0 layout direction, 0x0f size class, 0x30 long flag; uiMode & 0x0c: dynamic range.
        Configuration config = MetaInit.configuration;
        // First pass. Because the static field is reread before each pass, a Configuration
        // assigned to MetaInit.configuration between passes is picked up only by the passes that
        // start afterwards.
        if (null == config) config = new Configuration(null);
        // Example for this pass: screenLayout 0x84 masks to 0x80 for direction (" ldrtl"), to 4
        // for size (" xlrg") and to 0 for the long bits (" ?long").
        StringBuilder builder = StringBuilders.newBuilder(128, "{");
        builder.append(config.locale)
                .append(" ");
        // With mcc 0 and mnc 1, this pass prints "?mcc1mnc" directly after the locale and its
        // space.
        if (0 != config.mcc)
            builder.append(config.mcc)
                    .append("mcc");
        else
            builder.append("?mcc");
        if (0 != config.mnc)
            builder.append(config.mnc)
                    .append("mnc");
        else
            builder.append("?mnc");
        // For screenLayout 0x84, the mask 0xc0 leaves 0x80, so this switch takes the " ldrtl"
        // case.
        switch (config.screenLayout & 0xc0) {
            case 0x40:
                builder.append(" ldltr");
                break;
            case 0x80:
                builder.append(" ldrtl");
                break;
            case 0:
                builder.append(" ?layoutDir");
                break;
            default:
                builder.append(" layoutDir=")
                        .append((config.screenLayout & 0xc0) >> 6);
                break;
        }
        // Each dp check stands alone, so a zero width with a nonzero height gives " ?wdp h731dp"
        // in one text.
        if (0 != config.smallestScreenWidthDp)
            builder.append(" sw")
                    .append(config.smallestScreenWidthDp)
                    .append("dp");
        else
            builder.append(" ?swdp");
        if (0 != config.screenWidthDp)
            builder.append(" w")
                    .append(config.screenWidthDp)
                    .append("dp");
        else
            builder.append(" ?wdp");
        if (0 != config.screenHeightDp)
            builder.append(" h")
                    .append(config.screenHeightDp)
                    .append("dp");
        else
            builder.append(" ?hdp");
        if (0 != config.densityDpi)
            builder.append(" ")
                    .append(config.densityDpi)
                    .append("dpi");
        else
            builder.append(" ?density");
        // For screenLayout 0x84, the mask 0x0f leaves 4, the largest named size, and " xlrg" is
        // appended.
        switch (config.screenLayout & 0x0f) {
            case 1:
                builder.append(" smll");
                break;
            case 2:
                builder.append(" nrml");
                break;
            case 3:
                builder.append(" lrg");
                break;
            case 4:
                builder.append(" xlrg");
                break;
            case 0:
                builder.append(" ?lsize");
                break;
            default:
                builder.append(" layoutSize=")
                        .append(config.screenLayout & 0x0f);
                break;
        }
        // For screenLayout 0x84, the mask 0x30 leaves 0, so " ?long" marks the long bits as unset.
        switch (config.screenLayout & 0x30) {
            case 0x20:
                builder.append(" long");
                break;
            case 0x10:
                break;
            case 0:
                builder.append(" ?long");
                break;
            default:
                builder.append(" layoutLong=")
                        .append(config.screenLayout & 0x30);
                break;
        }
        // uiMode 0x28 masks to 0x08 and appends " hdr"; the higher bits of 0x28 are ignored.
        switch (config.uiMode & 0x0c) {
            case 0x08:
                builder.append(" hdr");
                break;
            case 0x04:
                break;
            case 0:
                builder.append(" ?ldr");
                break;
            default:
                builder.append(" dynamicRange=")
                        .append(config.uiMode & 0x0c);
                break;
        }
        // Only nonzero sequence numbers leave a token; assetSeq 0 with seq 3 adds just " s.3".
        if (0 != config.assetSeq)
            builder.append(" as.")
                    .append(config.assetSeq);
        if (0 != config.seq)
            builder.append(" s.")
                    .append(config.seq);
        // Ends the first pass; the next pass reassigns both locals, so nothing from this text
        // carries over.
        builder.append('}');

        // Second pass, starting again from the static field with the same null fallback.
        config = MetaInit.configuration;
        if (null == config) config = new Configuration(null);
        builder = StringBuilders.newBuilder(128, "{");
        builder.append(config.locale)
                .append(" ");
        if (0 != config.mcc)
            builder.append(config.mcc)
                    .append("mcc");
        else
            builder.append("?mcc");
        if (0 != config.mnc)
            builder.append(config.mnc)
                    .append("mnc");
        else
            builder.append("?mnc");
        // Example for this pass: screenLayout 0xc3 masks to 0xc0, which no named case matches, so
        // the default prints " layoutDir=3".
        switch (config.screenLayout & 0xc0) {
            case 0x40:
                builder.append(" ldltr");
                break;
            case 0x80:
                builder.append(" ldrtl");
                break;
            case 0:
                builder.append(" ?layoutDir");
                break;
            default:
                builder.append(" layoutDir=")
                        .append((config.screenLayout & 0xc0) >> 6);
                break;
        }
        if (0 != config.smallestScreenWidthDp)
            builder.append(" sw")
                    .append(config.smallestScreenWidthDp)
                    .append("dp");
        else
            builder.append(" ?swdp");
        if (0 != config.screenWidthDp)
            builder.append(" w")
                    .append(config.screenWidthDp)
                    .append("dp");
        else
            builder.append(" ?wdp");
        if (0 != config.screenHeightDp)
            builder.append(" h")
                    .append(config.screenHeightDp)
                    .append("dp");
        else
            builder.append(" ?hdp");
        // A densityDpi of 160 appends " 160dpi"; only exactly 0 gives " ?density".
        if (0 != config.densityDpi)
            builder.append(" ")
                    .append(config.densityDpi)
                    .append("dpi");
        else
            builder.append(" ?density");
        // For screenLayout 0xc3, the low four bits are 3, so " lrg" is appended.
        switch (config.screenLayout & 0x0f) {
            case 1:
                builder.append(" smll");
                break;
            case 2:
                builder.append(" nrml");
                break;
            case 3:
                builder.append(" lrg");
                break;
            case 4:
                builder.append(" xlrg");
                break;
            case 0:
                builder.append(" ?lsize");
                break;
            default:
                builder.append(" layoutSize=")
                        .append(config.screenLayout & 0x0f);
                break;
        }
        // For screenLayout 0xc3, bits 4 and 5 are clear, so the masked value 0 appends " ?long".
        switch (config.screenLayout & 0x30) {
            case 0x20:
                builder.append(" long");
                break;
            case 0x10:
                break;
            case 0:
                builder.append(" ?long");
                break;
            default:
                builder.append(" layoutLong=")
                        .append(config.screenLayout & 0x30);
                break;
        }
        switch (config.uiMode & 0x0c) {
            case 0x08:
                builder.append(" hdr");
                break;
            case 0x04:
                break;
            case 0:
                builder.append(" ?ldr");
                break;
            default:
                builder.append(" dynamicRange=")
                        .append(config.uiMode & 0x0c);
                break;
        }
        // The " as." and " s." tokens always follow the dynamic-range token, so their position in
        // the text is fixed even when earlier fields are unknown.
        if (0 != config.assetSeq)
            builder.append(" as.")
                    .append(config.assetSeq);
        if (0 != config.seq)
            builder.append(" s.")
                    .append(config.seq);
        // Closes the second text with '}'.
        builder.append('}');

        // Third pass, again rereading the static field.
        config = MetaInit.configuration;
        if (null == config) config = new Configuration(null);
        builder = StringBuilders.newBuilder(128, "{");
        builder.append(config.locale)
                .append(" ");
        if (0 != config.mcc)
            builder.append(config.mcc)
                    .append("mcc");
        else
            builder.append("?mcc");
        if (0 != config.mnc)
            builder.append(config.mnc)
                    .append("mnc");
        else
            builder.append("?mnc");
        // Example for this pass: screenLayout 0x6f masks to 0x40 here and appends " ldltr".
        switch (config.screenLayout & 0xc0) {
            case 0x40:
                builder.append(" ldltr");
                break;
            case 0x80:
                builder.append(" ldrtl");
                break;
            case 0:
                builder.append(" ?layoutDir");
                break;
            default:
                builder.append(" layoutDir=")
                        .append((config.screenLayout & 0xc0) >> 6);
                break;
        }
        if (0 != config.smallestScreenWidthDp)
            builder.append(" sw")
                    .append(config.smallestScreenWidthDp)
                    .append("dp");
        else
            builder.append(" ?swdp");
        if (0 != config.screenWidthDp)
            builder.append(" w")
                    .append(config.screenWidthDp)
                    .append("dp");
        else
            builder.append(" ?wdp");
        if (0 != config.screenHeightDp)
            builder.append(" h")
                    .append(config.screenHeightDp)
                    .append("dp");
        else
            builder.append(" ?hdp");
        if (0 != config.densityDpi)
            builder.append(" ")
                    .append(config.densityDpi)
                    .append("dpi");
        else
            builder.append(" ?density");
        // For screenLayout 0x6f, the low four bits are 15, past the named sizes, so the default
        // appends " layoutSize=15".
        switch (config.screenLayout & 0x0f) {
            case 1:
                builder.append(" smll");
                break;
            case 2:
                builder.append(" nrml");
                break;
            case 3:
                builder.append(" lrg");
                break;
            case 4:
                builder.append(" xlrg");
                break;
            case 0:
                builder.append(" ?lsize");
                break;
            default:
                builder.append(" layoutSize=")
                        .append(config.screenLayout & 0x0f);
                break;
        }
        // For screenLayout 0x6f, the mask 0x30 leaves 0x20, so " long" is appended.
        switch (config.screenLayout & 0x30) {
            case 0x20:
                builder.append(" long");
                break;
            case 0x10:
                break;
            case 0:
                builder.append(" ?long");
                break;
            default:
                builder.append(" layoutLong=")
                        .append(config.screenLayout & 0x30);
                break;
        }
        // uiMode 0x15 masks to 0x04, which appends nothing, so no dynamic-range token appears in
        // this text.
        switch (config.uiMode & 0x0c) {
            case 0x08:
                builder.append(" hdr");
                break;
            case 0x04:
                break;
            case 0:
                builder.append(" ?ldr");
                break;
            default:
                builder.append(" dynamicRange=")
                        .append(config.uiMode & 0x0c);
                break;
        }
        if (0 != config.assetSeq)
            builder.append(" as.")
                    .append(config.assetSeq);
        if (0 != config.seq)
            builder.append(" s.")
                    .append(config.seq);
        // Closes the third text with '}'.
        builder.append('}');

        // Fourth pass, again rereading the static field.
        config = MetaInit.configuration;
        if (null == config) config = new Configuration(null);
        builder = StringBuilders.newBuilder(128, "{");
        builder.append(config.locale)
                .append(" ");
        if (0 != config.mcc)
            builder.append(config.mcc)
                    .append("mcc");
        else
            builder.append("?mcc");
        if (0 != config.mnc)
            builder.append(config.mnc)
                    .append("mnc");
        else
            builder.append("?mnc");
        // Example for this pass: screenLayout 0x31 has bits 6 and 7 clear, so the masked value 0
        // appends " ?layoutDir".
        switch (config.screenLayout & 0xc0) {
            case 0x40:
                builder.append(" ldltr");
                break;
            case 0x80:
                builder.append(" ldrtl");
                break;
            case 0:
                builder.append(" ?layoutDir");
                break;
            default:
                builder.append(" layoutDir=")
                        .append((config.screenLayout & 0xc0) >> 6);
                break;
        }
        if (0 != config.smallestScreenWidthDp)
            builder.append(" sw")
                    .append(config.smallestScreenWidthDp)
                    .append("dp");
        else
            builder.append(" ?swdp");
        if (0 != config.screenWidthDp)
            builder.append(" w")
                    .append(config.screenWidthDp)
                    .append("dp");
        else
            builder.append(" ?wdp");
        if (0 != config.screenHeightDp)
            builder.append(" h")
                    .append(config.screenHeightDp)
                    .append("dp");
        else
            builder.append(" ?hdp");
        if (0 != config.densityDpi)
            builder.append(" ")
                    .append(config.densityDpi)
                    .append("dpi");
        else
            builder.append(" ?density");
        // For screenLayout 0x31, the low four bits are 1, giving " smll".
        switch (config.screenLayout & 0x0f) {
            case 1:
                builder.append(" smll");
                break;
            case 2:
                builder.append(" nrml");
                break;
            case 3:
                builder.append(" lrg");
                break;
            case 4:
                builder.append(" xlrg");
                break;
            case 0:
                builder.append(" ?lsize");
                break;
            default:
                builder.append(" layoutSize=")
                        .append(config.screenLayout & 0x0f);
                break;
        }
        // For screenLayout 0x31, both long bits are set; the masked 0x30 reaches the default and
        // prints " layoutLong=48".
        switch (config.screenLayout & 0x30) {
            case 0x20:
                builder.append(" long");
                break;
            case 0x10:
                break;
            case 0:
                builder.append(" ?long");
                break;
            default:
                builder.append(" layoutLong=")
                        .append(config.screenLayout & 0x30);
                break;
        }
        // uiMode 0x2c masks to 0x0c, which matches no named case, so " dynamicRange=12" is
        // appended.
        switch (config.uiMode & 0x0c) {
            case 0x08:
                builder.append(" hdr");
                break;
            case 0x04:
                break;
            case 0:
                builder.append(" ?ldr");
                break;
            default:
                builder.append(" dynamicRange=")
                        .append(config.uiMode & 0x0c);
                break;
        }
        if (0 != config.assetSeq)
            builder.append(" as.")
                    .append(config.assetSeq);
        if (0 != config.seq)
            builder.append(" s.")
                    .append(config.seq);
        // Closes the fourth text with '}'.
        builder.append('}');

        // Fifth and last pass of this callback.
        config = MetaInit.configuration;
        if (null == config) config = new Configuration(null);
        builder = StringBuilders.newBuilder(128, "{");
        builder.append(config.locale)
                .append(" ");
        if (0 != config.mcc)
            builder.append(config.mcc)
                    .append("mcc");
        else
            builder.append("?mcc");
        if (0 != config.mnc)
            builder.append(config.mnc)
                    .append("mnc");
        else
            builder.append("?mnc");
        // Example for this pass: screenLayout 0x9a masks to 0x80 here and appends " ldrtl".
        switch (config.screenLayout & 0xc0) {
            case 0x40:
                builder.append(" ldltr");
                break;
            case 0x80:
                builder.append(" ldrtl");
                break;
            case 0:
                builder.append(" ?layoutDir");
                break;
            default:
                builder.append(" layoutDir=")
                        .append((config.screenLayout & 0xc0) >> 6);
                break;
        }
        if (0 != config.smallestScreenWidthDp)
            builder.append(" sw")
                    .append(config.smallestScreenWidthDp)
                    .append("dp");
        else
            builder.append(" ?swdp");
        if (0 != config.screenWidthDp)
            builder.append(" w")
                    .append(config.screenWidthDp)
                    .append("dp");
        else
            builder.append(" ?wdp");
        if (0 != config.screenHeightDp)
            builder.append(" h")
                    .append(config.screenHeightDp)
                    .append("dp");
        else
            builder.append(" ?hdp");
        if (0 != config.densityDpi)
            builder.append(" ")
                    .append(config.densityDpi)
                    .append("dpi");
        else
            builder.append(" ?density");
        // For screenLayout 0x9a, the low four bits are 10, so the default appends "
        // layoutSize=10".
        switch (config.screenLayout & 0x0f) {
            case 1:
                builder.append(" smll");
                break;
            case 2:
                builder.append(" nrml");
                break;
            case 3:
                builder.append(" lrg");
                break;
            case 4:
                builder.append(" xlrg");
                break;
            case 0:
                builder.append(" ?lsize");
                break;
            default:
                builder.append(" layoutSize=")
                        .append(config.screenLayout & 0x0f);
                break;
        }
        // For screenLayout 0x9a, the mask 0x30 leaves 0x10, the silent case, so no long token
        // appears.
        switch (config.screenLayout & 0x30) {
            case 0x20:
                builder.append(" long");
                break;
            case 0x10:
                break;
            case 0:
                builder.append(" ?long");
                break;
            default:
                builder.append(" layoutLong=")
                        .append(config.screenLayout & 0x30);
                break;
        }
        // uiMode 0x06 masks to 0x04 and also appends nothing, so this text ends with the size
        // token unless a sequence number is nonzero.
        switch (config.uiMode & 0x0c) {
            case 0x08:
                builder.append(" hdr");
                break;
            case 0x04:
                break;
            case 0:
                builder.append(" ?ldr");
                break;
            default:
                builder.append(" dynamicRange=")
                        .append(config.uiMode & 0x0c);
                break;
        }
        if (0 != config.assetSeq)
            builder.append(" as.")
                    .append(config.assetSeq);
        if (0 != config.seq)
            builder.append(" s.")
                    .append(config.seq);
        // Closes the fifth text with '}'.
        builder.append('}');
        // Per JobService, false reports that no work is still running for this job.
        return false;
    }

    /**
     * Called by the job system when it stops a job that is still running. The body repeats the
     * same formatting passes as onStartJob, and none of them reads jobParameters.
     */
    @Override
    public boolean onStopJob(android.app.job.JobParameters jobParameters) {
        // Builds the same configuration description five times; the texts are not used further.
        // screenLayout: 0xc0 layout direction, 0x0f size class, 0x30 long flag; uiMode & 0x0c: dynamic range.
        Configuration config = MetaInit.configuration;
        // First pass of this callback. It uses the same static field and the same fallback as the
        // passes above, so with an unchanged field every pass yields the same text.
        if (null == config) config = new Configuration(null);
        // Example for this pass: mcc 234 and mnc 15 give "234mcc15mnc" right after the locale.
        StringBuilder builder = StringBuilders.newBuilder(128, "{");
        builder.append(config.locale)
                .append(" ");
        if (0 != config.mcc)
            builder.append(config.mcc)
                    .append("mcc");
        else
            builder.append("?mcc");
        if (0 != config.mnc)
            builder.append(config.mnc)
                    .append("mnc");
        else
            builder.append("?mnc");
        // screenLayout 0x40 selects " ldltr"; 0x80 selects " ldrtl"; 0 selects " ?layoutDir".
        switch (config.screenLayout & 0xc0) {
            case 0x40:
                builder.append(" ldltr");
                break;
            case 0x80:
                builder.append(" ldrtl");
                break;
            case 0:
                builder.append(" ?layoutDir");
                break;
            default:
                builder.append(" layoutDir=")
                        .append((config.screenLayout & 0xc0) >> 6);
                break;
        }
        if (0 != config.smallestScreenWidthDp)
            builder.append(" sw")
                    .append(config.smallestScreenWidthDp)
                    .append("dp");
        else
            builder.append(" ?swdp");
        if (0 != config.screenWidthDp)
            builder.append(" w")
                    .append(config.screenWidthDp)
                    .append("dp");
        else
            builder.append(" ?wdp");
        if (0 != config.screenHeightDp)
            builder.append(" h")
                    .append(config.screenHeightDp)
                    .append("dp");
        else
            builder.append(" ?hdp");
        if (0 != config.densityDpi)
            builder.append(" ")
                    .append(config.densityDpi)
                    .append("dpi");
        else
            builder.append(" ?density");
        // screenLayout 0x42 masks to 2 here and prints " nrml", independently of the direction
        // bits read above.
        switch (config.screenLayout & 0x0f) {
            case 1:
                builder.append(" smll");
                break;
            case 2:
                builder.append(" nrml");
                break;
            case 3:
                builder.append(" lrg");
                break;
            case 4:
                builder.append(" xlrg");
                break;
            case 0:
                builder.append(" ?lsize");
                break;
            default:
                builder.append(" layoutSize=")
                        .append(config.screenLayout & 0x0f);
                break;
        }
        // screenLayout 0x42 has both long bits clear, so " ?long" follows the size token.
        switch (config.screenLayout & 0x30) {
            case 0x20:
                builder.append(" long");
                break;
            case 0x10:
                break;
            case 0:
                builder.append(" ?long");
                break;
            default:
                builder.append(" layoutLong=")
                        .append(config.screenLayout & 0x30);
                break;
        }
        // uiMode 0x08 appends " hdr", and 0x04 appends nothing; these are the only two values that
        // leave no "?" marker and no raw number.
        switch (config.uiMode & 0x0c) {
            case 0x08:
                builder.append(" hdr");
                break;
            case 0x04:
                break;
            case 0:
                builder.append(" ?ldr");
                break;
            default:
                builder.append(" dynamicRange=")
                        .append(config.uiMode & 0x0c);
                break;
        }
        if (0 != config.assetSeq)
            builder.append(" as.")
                    .append(config.assetSeq);
        if (0 != config.seq)
            builder.append(" s.")
                    .append(config.seq);
        // Closes the first text of this callback with '}'.
        builder.append('}');

        // Second pass, rereading the static field.
        config = MetaInit.configuration;
        if (null == config) config = new Configuration(null);
        builder = StringBuilders.newBuilder(128, "{");
        builder.append(config.locale)
                .append(" ");
        if (0 != config.mcc)
            builder.append(config.mcc)
                    .append("mcc");
        else
            builder.append("?mcc");
        if (0 != config.mnc)
            builder.append(config.mnc)
                    .append("mnc");
        else
            builder.append("?mnc");
        // Example for this pass: screenLayout 0xe4 masks to 0xc0 here and prints " layoutDir=3"
        // after the shift by 6.
        switch (config.screenLayout & 0xc0) {
            case 0x40:
                builder.append(" ldltr");
                break;
            case 0x80:
                builder.append(" ldrtl");
                break;
            case 0:
                builder.append(" ?layoutDir");
                break;
            default:
                builder.append(" layoutDir=")
                        .append((config.screenLayout & 0xc0) >> 6);
                break;
        }
        if (0 != config.smallestScreenWidthDp)
            builder.append(" sw")
                    .append(config.smallestScreenWidthDp)
                    .append("dp");
        else
            builder.append(" ?swdp");
        if (0 != config.screenWidthDp)
            builder.append(" w")
                    .append(config.screenWidthDp)
                    .append("dp");
        else
            builder.append(" ?wdp");
        if (0 != config.screenHeightDp)
            builder.append(" h")
                    .append(config.screenHeightDp)
                    .append("dp");
        else
            builder.append(" ?hdp");
        if (0 != config.densityDpi)
            builder.append(" ")
                    .append(config.densityDpi)
                    .append("dpi");
        else
            builder.append(" ?density");
        // For screenLayout 0xe4, the low four bits are 4, so " xlrg" is appended.
        switch (config.screenLayout & 0x0f) {
            case 1:
                builder.append(" smll");
                break;
            case 2:
                builder.append(" nrml");
                break;
            case 3:
                builder.append(" lrg");
                break;
            case 4:
                builder.append(" xlrg");
                break;
            case 0:
                builder.append(" ?lsize");
                break;
            default:
                builder.append(" layoutSize=")
                        .append(config.screenLayout & 0x0f);
                break;
        }
        // For screenLayout 0xe4, the mask 0x30 leaves 0x20, so " long" is appended.
        switch (config.screenLayout & 0x30) {
            case 0x20:
                builder.append(" long");
                break;
            case 0x10:
                break;
            case 0:
                builder.append(" ?long");
                break;
            default:
                builder.append(" layoutLong=")
                        .append(config.screenLayout & 0x30);
                break;
        }
        // uiMode 0 masks to 0 and appends " ?ldr", the same marker a missing configuration's zero
        // uiMode would give.
        switch (config.uiMode & 0x0c) {
            case 0x08:
                builder.append(" hdr");
                break;
            case 0x04:
                break;
            case 0:
                builder.append(" ?ldr");
                break;
            default:
                builder.append(" dynamicRange=")
                        .append(config.uiMode & 0x0c);
                break;
        }
        if (0 != config.assetSeq)
            builder.append(" as.")
                    .append(config.assetSeq);
        if (0 != config.seq)
            builder.append(" s.")
                    .append(config.seq);
        // Closes the second text with '}'.
        builder.append('}');

        // Third pass, rereading the static field.
        config = MetaInit.configuration;
        if (null == config) config = new Configuration(null);
        builder = StringBuilders.newBuilder(128, "{");
        builder.append(config.locale)
                .append(" ");
        if (0 != config.mcc)
            builder.append(config.mcc)
                    .append("mcc");
        else
            builder.append("?mcc");
        if (0 != config.mnc)
            builder.append(config.mnc)
                    .append("mnc");
        else
            builder.append("?mnc");
        // Example for this pass: screenLayout 0x13 has bits 6 and 7 clear and prints "
        // ?layoutDir".
        switch (config.screenLayout & 0xc0) {
            case 0x40:
                builder.append(" ldltr");
                break;
            case 0x80:
                builder.append(" ldrtl");
                break;
            case 0:
                builder.append(" ?layoutDir");
                break;
            default:
                builder.append(" layoutDir=")
                        .append((config.screenLayout & 0xc0) >> 6);
                break;
        }
        if (0 != config.smallestScreenWidthDp)
            builder.append(" sw")
                    .append(config.smallestScreenWidthDp)
                    .append("dp");
        else
            builder.append(" ?swdp");
        if (0 != config.screenWidthDp)
            builder.append(" w")
                    .append(config.screenWidthDp)
                    .append("dp");
        else
            builder.append(" ?wdp");
        if (0 != config.screenHeightDp)
            builder.append(" h")
                    .append(config.screenHeightDp)
                    .append("dp");
        else
            builder.append(" ?hdp");
        if (0 != config.densityDpi)
            builder.append(" ")
                    .append(config.densityDpi)
                    .append("dpi");
        else
            builder.append(" ?density");
        // For screenLayout 0x13, the low four bits are 3, so " lrg" is appended.
        switch (config.screenLayout & 0x0f) {
            case 1:
                builder.append(" smll");
                break;
            case 2:
                builder.append(" nrml");
                break;
            case 3:
                builder.append(" lrg");
                break;
            case 4:
                builder.append(" xlrg");
                break;
            case 0:
                builder.append(" ?lsize");
                break;
            default:
                builder.append(" layoutSize=")
                        .append(config.screenLayout & 0x0f);
                break;
        }
        // For screenLayout 0x13, the mask 0x30 leaves 0x10, so no long token is added.
        switch (config.screenLayout & 0x30) {
            case 0x20:
                builder.append(" long");
                break;
            case 0x10:
                break;
            case 0:
                builder.append(" ?long");
                break;
            default:
                builder.append(" layoutLong=")
                        .append(config.screenLayout & 0x30);
                break;
        }
        // uiMode 0x1c masks to 0x0c and prints " dynamicRange=12".
        switch (config.uiMode & 0x0c) {
            case 0x08:
                builder.append(" hdr");
                break;
            case 0x04:
                break;
            case 0:
                builder.append(" ?ldr");
                break;
            default:
                builder.append(" dynamicRange=")
                        .append(config.uiMode & 0x0c);
                break;
        }
        if (0 != config.assetSeq)
            builder.append(" as.")
                    .append(config.assetSeq);
        if (0 != config.seq)
            builder.append(" s.")
                    .append(config.seq);
        // Closes the third text with '}'.
        builder.append('}');

        // Fourth pass, rereading the static field.
        config = MetaInit.configuration;
        if (null == config) config = new Configuration(null);
        builder = StringBuilders.newBuilder(128, "{");
        builder.append(config.locale)
                .append(" ");
        if (0 != config.mcc)
            builder.append(config.mcc)
                    .append("mcc");
        else
            builder.append("?mcc");
        if (0 != config.mnc)
            builder.append(config.mnc)
                    .append("mnc");
        else
            builder.append("?mnc");
        // Example for this pass: screenLayout 0x85 masks to 0x80 and prints " ldrtl".
        switch (config.screenLayout & 0xc0) {
            case 0x40:
                builder.append(" ldltr");
                break;
            case 0x80:
                builder.append(" ldrtl");
                break;
            case 0:
                builder.append(" ?layoutDir");
                break;
            default:
                builder.append(" layoutDir=")
                        .append((config.screenLayout & 0xc0) >> 6);
                break;
        }
        if (0 != config.smallestScreenWidthDp)
            builder.append(" sw")
                    .append(config.smallestScreenWidthDp)
                    .append("dp");
        else
            builder.append(" ?swdp");
        if (0 != config.screenWidthDp)
            builder.append(" w")
                    .append(config.screenWidthDp)
                    .append("dp");
        else
            builder.append(" ?wdp");
        if (0 != config.screenHeightDp)
            builder.append(" h")
                    .append(config.screenHeightDp)
                    .append("dp");
        else
            builder.append(" ?hdp");
        if (0 != config.densityDpi)
            builder.append(" ")
                    .append(config.densityDpi)
                    .append("dpi");
        else
            builder.append(" ?density");
        // For screenLayout 0x85, the low four bits are 5, one past the last named size, so the
        // default prints " layoutSize=5".
        switch (config.screenLayout & 0x0f) {
            case 1:
                builder.append(" smll");
                break;
            case 2:
                builder.append(" nrml");
                break;
            case 3:
                builder.append(" lrg");
                break;
            case 4:
                builder.append(" xlrg");
                break;
            case 0:
                builder.append(" ?lsize");
                break;
            default:
                builder.append(" layoutSize=")
                        .append(config.screenLayout & 0x0f);
                break;
        }
        // For screenLayout 0x85, the long bits are clear and " ?long" is appended.
        switch (config.screenLayout & 0x30) {
            case 0x20:
                builder.append(" long");
                break;
            case 0x10:
                break;
            case 0:
                builder.append(" ?long");
                break;
            default:
                builder.append(" layoutLong=")
                        .append(config.screenLayout & 0x30);
                break;
        }
        // uiMode 0x09 masks to 0x08 and prints " hdr".
        switch (config.uiMode & 0x0c) {
            case 0x08:
                builder.append(" hdr");
                break;
            case 0x04:
                break;
            case 0:
                builder.append(" ?ldr");
                break;
            default:
                builder.append(" dynamicRange=")
                        .append(config.uiMode & 0x0c);
                break;
        }
        if (0 != config.assetSeq)
            builder.append(" as.")
                    .append(config.assetSeq);
        if (0 != config.seq)
            builder.append(" s.")
                    .append(config.seq);
        // Closes the fourth text with '}'.
        builder.append('}');

        // Fifth and last pass of this callback.
        config = MetaInit.configuration;
        if (null == config) config = new Configuration(null);
        builder = StringBuilders.newBuilder(128, "{");
        builder.append(config.locale)
                .append(" ");
        if (0 != config.mcc)
            builder.append(config.mcc)
                    .append("mcc");
        else
            builder.append("?mcc");
        if (0 != config.mnc)
            builder.append(config.mnc)
                    .append("mnc");
        else
            builder.append("?mnc");
        // Example for this pass: screenLayout 0x7c masks to 0x40 and prints " ldltr".
        switch (config.screenLayout & 0xc0) {
            case 0x40:
                builder.append(" ldltr");
                break;
            case 0x80:
                builder.append(" ldrtl");
                break;
            case 0:
                builder.append(" ?layoutDir");
                break;
            default:
                builder.append(" layoutDir=")
                        .append((config.screenLayout & 0xc0) >> 6);
                break;
        }
        if (0 != config.smallestScreenWidthDp)
            builder.append(" sw")
                    .append(config.smallestScreenWidthDp)
                    .append("dp");
        else
            builder.append(" ?swdp");
        if (0 != config.screenWidthDp)
            builder.append(" w")
                    .append(config.screenWidthDp)
                    .append("dp");
        else
            builder.append(" ?wdp");
        if (0 != config.screenHeightDp)
            builder.append(" h")
                    .append(config.screenHeightDp)
                    .append("dp");
        else
            builder.append(" ?hdp");
        if (0 != config.densityDpi)
            builder.append(" ")
                    .append(config.densityDpi)
                    .append("dpi");
        else
            builder.append(" ?density");
        // For screenLayout 0x7c, the low four bits are 12, so the default prints " layoutSize=12".
        switch (config.screenLayout & 0x0f) {
            case 1:
                builder.append(" smll");
                break;
            case 2:
                builder.append(" nrml");
                break;
            case 3:
                builder.append(" lrg");
                break;
            case 4:
                builder.append(" xlrg");
                break;
            case 0:
                builder.append(" ?lsize");
                break;
            default:
                builder.append(" layoutSize=")
                        .append(config.screenLayout & 0x0f);
                break;
        }
        // For screenLayout 0x7c, both long bits are set, so the masked 0x30 prints "
        // layoutLong=48".
        switch (config.screenLayout & 0x30) {
            case 0x20:
                builder.append(" long");
                break;
            case 0x10:
                break;
            case 0:
                builder.append(" ?long");
                break;
            default:
                builder.append(" layoutLong=")
                        .append(config.screenLayout & 0x30);
                break;
        }
        // uiMode 0x03 has bits 2 and 3 clear, so the masked 0 prints " ?ldr".
        switch (config.uiMode & 0x0c) {
            case 0x08:
                builder.append(" hdr");
                break;
            case 0x04:
                break;
            case 0:
                builder.append(" ?ldr");
                break;
            default:
                builder.append(" dynamicRange=")
                        .append(config.uiMode & 0x0c);
                break;
        }
        if (0 != config.assetSeq)
            builder.append(" as.")
                    .append(config.assetSeq);
        if (0 != config.seq)
            builder.append(" s.")
                    .append(config.seq);
        // Closes the last text with '}'.
        builder.append('}');
        // Per JobService, returning false asks the system not to reschedule the stopped job.
        return false;
    }

}
