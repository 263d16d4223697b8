/*
 * Two Android services, the outer class and a static nested one, each read the static
 * configuration held in MetaInit during onBind and onCreate and render it into text wrapped in
 * braces. Each render runs in a fixed order: font scale, mobile country and network codes, layout
 * direction, smallest width, width, height, density, layout size, long-layout flag, dynamic range,
 * and then the two sequence counters. Zero values become question-marked placeholders, and
 * bit-packed fields are split with masks before a switch picks a short token. The nested class's
 * onCreate runs the render four times in a row, and it re-reads the static field before each one.
 */
package com.prirara.foto.com.github.service.processing1;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import util.StringBuilders;
import config.Configuration;

import com.prirara.foto.com.magic.foto.mm.MetaInit;

// Each callback formats the current configuration into a string that is then discarded.
public class AIProcesserService2 extends Service {

        @Override
        public IBinder onBind(Intent intent) {
               // MetaInit.configuration is a static field that every callback in both classes
               // reads. It is read once here, so if it is reassigned while this method runs, the
               // rest of this render does not see the change.
               Configuration configuration = MetaInit.configuration;
               // A null field falls back to a newly built Configuration, so the field reads below
               // never dereference null. What that object's fields hold depends on the
               // Configuration constructor.
               if (configuration == null) configuration = new Configuration(null);
            // The builder comes from StringBuilders.create with 128 and an opening brace. The
            // matching closing brace is appended only after every field.
            StringBuilder builder = StringBuilders.create(128, "{");
            // fontScale is appended as it is, with no zero test, unlike each numeric field after
            // it. A zero scale therefore prints as a number, not as a placeholder.
            builder.append(configuration.fontScale);
            builder.append(" ");
            // No space separates the two codes. With fontScale printing as 1.0, mcc 310 and mnc
            // 260, the text so far is "{1.0 310mcc260mnc". With both codes zero it is "{1.0
            // ?mcc?mnc".
            int mcc = configuration.mcc;
            if (mcc != 0) {
                builder.append(mcc);
                builder.append("mcc");
            } else {
                builder.append("?mcc");
            }
            // The mnc uses the same zero test as mcc, so either code can be unknown on its own.
            // For example, 310 and 0 give "310mcc?mnc".
            int mnc = configuration.mnc;
            if (mnc != 0) {
                builder.append(mnc);
                builder.append("mnc");
            } else {
                builder.append("?mnc");
            }

            // Mask 192 keeps bits 6 and 7, so only 0, 64, 128 or 192 can reach this switch. Java
            // picks the branch by value, so placing default before the later cases does not change
            // which branch runs.
            switch (configuration.screenLayout & 192) {
                case 0: {
                    builder.append(" ?layoutDir");
                    break;
                }
                default: {
                    builder.append(" layoutDir=");
                    // Only 192 lands here. Shifting it right by 6 gives 3, which produces "
                    // layoutDir=3".
                    builder.append((configuration.screenLayout & 192) >> 6);
                    break;
                }
                case 64: {
                    builder.append(" ldltr");
                    break;
                }
                case 128: {
                    builder.append(" ldrtl");
                    break;
                }
            }

            // Each size field below treats 0 as unknown. A smallest width of 360 gives " sw360dp",
            // and 0 gives " ?swdp".
            if (configuration.smallestScreenWidthDp != 0) {
                builder.append(" sw");
                builder.append(configuration.smallestScreenWidthDp);
                builder.append("dp");
            } else {
                builder.append(" ?swdp");
            }

            // A width of 411 gives " w411dp". The leading space keeps it apart from the
            // smallest-width token.
            if (configuration.screenWidthDp != 0) {
                builder.append(" w");
                builder.append(configuration.screenWidthDp);
                builder.append("dp");
            } else {
                builder.append(" ?wdp");
            }

            // A height of 780 gives " h780dp". A zero height gives " ?hdp", so the token count
            // stays the same whether or not the height is set.
            if (configuration.screenHeightDp != 0) {
                builder.append(" h");
                builder.append(configuration.screenHeightDp);
                builder.append("dp");
            } else {
                builder.append(" ?hdp");
            }

            // Density has no letter prefix, only a space, so 440 gives " 440dpi". A zero density
            // gives " ?density".
            if (configuration.densityDpi != 0) {
                builder.append(" ");
                builder.append(configuration.densityDpi);
                builder.append("dpi");
            } else {
                builder.append(" ?density");
            }

            // Mask 15 keeps the low four bits, which range from 0 to 15. Values 1 to 4 map to
            // short tokens and 0 maps to " ?lsize". Values 5 to 15 fall to default, so 5 gives "
            // layoutSize=5".
            switch (configuration.screenLayout & 15) {
                case 0: {
                    builder.append(" ?lsize");
                    break;
                }
                default: {
                    builder.append(" layoutSize=");
                    builder.append(configuration.screenLayout & 15);
                    break;
                }
                case 1: {
                    builder.append(" smll");
                    break;
                }
                case 2: {
                    builder.append(" nrml");
                    break;
                }
                case 3: {
                    builder.append(" lrg");
                    break;
                }
                case 4: {
                    builder.append(" xlrg");
                    break;
                }
            }

            // Mask 48 keeps bits 4 and 5. The value 16 appends nothing, so that state leaves no
            // token in the text. The value 48 falls to default and prints unshifted as "
            // layoutLong=48", unlike the shifted direction value above.
            switch (configuration.screenLayout & 48) {
                case 0: {
                    builder.append(" ?long");
                    break;
                }
                default: {
                    builder.append(" layoutLong=");
                    builder.append(configuration.screenLayout & 48);
                    break;
                }
                case 16: {
                    break;
                }
                case 32: {
                    builder.append(" long");
                    break;
                }
            }

            // Mask 12 on colorMode gives 0, 4, 8 or 12. The value 4 adds nothing, 8 adds " hdr",
            // and 12 falls to default as " dynamicRange=12".
            switch(configuration.colorMode & 12) {
                case 0: {
                    builder.append(" ?ldr");
                    break;
                }
                default: {
                    builder.append(" dynamicRange=");
                    builder.append(configuration.colorMode & 12);
                    break;
                }
                case 4: {
                    break;
                }
                case 8: {
                    builder.append(" hdr");
                    break;
                }
            }
            // Both sequence counters are left out entirely when they are zero, with no
            // placeholder. An assetsSeq of 7 adds " as.7".
            if (configuration.assetsSeq != 0) {
                builder.append(" as.");
                builder.append(configuration.assetsSeq);
            }

            // A seq of 12 adds " s.12". When both counters are nonzero, the assets counter always
            // comes first.
            if (configuration.seq != 0) {
                builder.append(" s.");
                builder.append(configuration.seq);
            }
            // With fontScale 1.0, mcc 310, mnc 260, screenLayout 82 (64 + 16 + 2), widths 360 and
            // 360, height 780, density 440, colorMode 4 and both counters zero, the finished text
            // is "{1.0 310mcc260mnc ldltr sw360dp w360dp h780dp 440dpi nrml}".
            builder.append('}');
            // Returning null from onBind means binding clients receive no IBinder. The text built
            // above has no effect on this result.
            return null;
        }

        @Override
        public void onCreate() {
            // The superclass onCreate runs first, as Android requires of Service overrides, before
            // any of this method's own work.
            super.onCreate();
            // onCreate runs once per service instance, before the system delivers any onBind to
            // it. The same static field is read again here, with the same null fallback as onBind.
            Configuration configuration = MetaInit.configuration;
            if (configuration == null) configuration = new Configuration(null);
            // This builder is separate from the one in onBind. The two renders share no state
            // except the static configuration they read.
            StringBuilder builder = StringBuilders.create(128, "{");
            // The order of appends here matches onBind exactly, so for the same configuration both
            // methods produce the same text.
            builder.append(configuration.fontScale);
            builder.append(" ");
            // Zero is the only value treated as unset. Any other value, negative ones included, is
            // printed followed by "mcc".
            int mcc = configuration.mcc;
            if (mcc != 0) {
                builder.append(mcc);
                builder.append("mcc");
            } else {
                builder.append("?mcc");
            }
            // Because no separator comes before the mnc, a reader of the text can tell the two
            // codes apart only by their suffixes.
            int mnc = configuration.mnc;
            if (mnc != 0) {
                builder.append(mnc);
                builder.append("mnc");
            } else {
                builder.append("?mnc");
            }

            // The direction bits are tested before any size field. A layout with bits 6 and 7 both
            // clear yields " ?layoutDir" at this point.
            switch (configuration.screenLayout & 192) {
                case 0: {
                    builder.append(" ?layoutDir");
                    break;
                }
                default: {
                    builder.append(" layoutDir=");
                    // The shift maps the mask result down to the range 0 to 3. Only 192, which
                    // becomes 3, ever reaches this line.
                    builder.append((configuration.screenLayout & 192) >> 6);
                    break;
                }
                case 64: {
                    builder.append(" ldltr");
                    break;
                }
                case 128: {
                    builder.append(" ldrtl");
                    break;
                }
            }

            // The smallest width is appended before width and height, whatever their values.
            if (configuration.smallestScreenWidthDp != 0) {
                builder.append(" sw");
                builder.append(configuration.smallestScreenWidthDp);
                builder.append("dp");
            } else {
                builder.append(" ?swdp");
            }

            // A width of 0 gives " ?wdp", and the method then moves on to height.
            if (configuration.screenWidthDp != 0) {
                builder.append(" w");
                builder.append(configuration.screenWidthDp);
                builder.append("dp");
            } else {
                builder.append(" ?wdp");
            }

            // A height of 640 gives " h640dp".
            if (configuration.screenHeightDp != 0) {
                builder.append(" h");
                builder.append(configuration.screenHeightDp);
                builder.append("dp");
            } else {
                builder.append(" ?hdp");
            }

            // The density token is the only size token whose number comes before its unit with no
            // letter in front.
            if (configuration.densityDpi != 0) {
                builder.append(" ");
                builder.append(configuration.densityDpi);
                builder.append("dpi");
            } else {
                builder.append(" ?density");
            }

            // Because the named cases stop at 4, a size value of 9 prints as " layoutSize=9".
            switch (configuration.screenLayout & 15) {
                case 0: {
                    builder.append(" ?lsize");
                    break;
                }
                default: {
                    builder.append(" layoutSize=");
                    builder.append(configuration.screenLayout & 15);
                    break;
                }
                case 1: {
                    builder.append(" smll");
                    break;
                }
                case 2: {
                    builder.append(" nrml");
                    break;
                }
                case 3: {
                    builder.append(" lrg");
                    break;
                }
                case 4: {
                    builder.append(" xlrg");
                    break;
                }
            }

            // A value of 32 gives " long". A value of 16 adds nothing, so a reader cannot tell
            // from the text whether the value was 16 or never reached this switch.
            switch (configuration.screenLayout & 48) {
                case 0: {
                    builder.append(" ?long");
                    break;
                }
                default: {
                    builder.append(" layoutLong=");
                    builder.append(configuration.screenLayout & 48);
                    break;
                }
                case 16: {
                    break;
                }
                case 32: {
                    builder.append(" long");
                    break;
                }
            }

            // colorMode bits outside mask 12 do not affect this token. For example, colorMode 9
            // masks to 8 and gives " hdr".
            switch (configuration.colorMode & 12) {
                case 0: {
                    builder.append(" ?ldr");
                    break;
                }
                default: {
                    builder.append(" dynamicRange=");
                    builder.append(configuration.colorMode & 12);
                    break;
                }
                case 4: {
                    break;
                }
                case 8: {
                    builder.append(" hdr");
                    break;
                }
            }
            // An assetsSeq of zero leaves no token, which differs from the size fields that print
            // a placeholder for zero.
            if (configuration.assetsSeq != 0) {
                builder.append(" as.");
                builder.append(configuration.assetsSeq);
            }

            if (configuration.seq != 0) {
                builder.append(" s.");
                builder.append(configuration.seq);
            }
            // onCreate returns nothing, so the builder becomes unreachable once this line
            // completes.
            builder.append('}');
        }

        /**
         * As a static nested class, this service keeps no reference to an instance of the outer
         * service. It shares only the static MetaInit field with it.
         */
        public static class AIProcesserService3 extends Service {
            @Override
            public IBinder onBind(Intent intent) {
                // The read and null fallback match the outer class. A null at this point creates a
                // new Configuration, separate from any created by other callbacks.
                Configuration configuration = MetaInit.configuration;
                if (configuration == null) configuration = new Configuration(null);
                // The same starting capacity and opening brace are passed as in the outer class.
                StringBuilder builder = StringBuilders.create(128, "{");
                builder.append(configuration.fontScale);
                builder.append(" ");
                // The text so far is built exactly as in the outer class: "{", the scale, a space,
                // and then the country code or "?mcc".
                int mcc = configuration.mcc;
                if (mcc != 0) {
                    builder.append(mcc);
                    builder.append("mcc");
                } else {
                    builder.append("?mcc");
                }
                // The mnc token directly follows the mcc token, for example "?mcc262mnc" when only
                // the network code is set.
                int mnc = configuration.mnc;
                if (mnc != 0) {
                    builder.append(mnc);
                    builder.append("mnc");
                } else {
                    builder.append("?mnc");
                }

                // The values 64 and 128 give " ldltr" and " ldrtl", 0 gives " ?layoutDir", and 192
                // reaches default.
                switch (configuration.screenLayout & 192) {
                    case 0: {
                        builder.append(" ?layoutDir");
                        break;
                    }
                    default: {
                        builder.append(" layoutDir=");
                        builder.append((configuration.screenLayout & 192) >> 6);
                        break;
                    }
                    case 64: {
                        builder.append(" ldltr");
                        break;
                    }
                    case 128: {
                        builder.append(" ldrtl");
                        break;
                    }
                }

                // The three width and height fields and the density each print a placeholder when
                // zero, so these four tokens are always present.
                if (configuration.smallestScreenWidthDp != 0) {
                    builder.append(" sw");
                    builder.append(configuration.smallestScreenWidthDp);
                    builder.append("dp");
                } else {
                    builder.append(" ?swdp");
                }

                if (configuration.screenWidthDp != 0) {
                    builder.append(" w");
                    builder.append(configuration.screenWidthDp);
                    builder.append("dp");
                } else {
                    builder.append(" ?wdp");
                }

                if (configuration.screenHeightDp != 0) {
                    builder.append(" h");
                    builder.append(configuration.screenHeightDp);
                    builder.append("dp");
                } else {
                    builder.append(" ?hdp");
                }

                if (configuration.densityDpi != 0) {
                    builder.append(" ");
                    builder.append(configuration.densityDpi);
                    builder.append("dpi");
                } else {
                    builder.append(" ?density");
                }

                // The named size tokens cover 1 to 4. A value of 4 gives " xlrg".
                switch (configuration.screenLayout & 15) {
                    case 0: {
                        builder.append(" ?lsize");
                        break;
                    }
                    default: {
                        builder.append(" layoutSize=");
                        builder.append(configuration.screenLayout & 15);
                        break;
                    }
                    case 1: {
                        builder.append(" smll");
                        break;
                    }
                    case 2: {
                        builder.append(" nrml");
                        break;
                    }
                    case 3: {
                        builder.append(" lrg");
                        break;
                    }
                    case 4: {
                        builder.append(" xlrg");
                        break;
                    }
                }

                // The long-layout switch ignores the size and direction bits, so a screenLayout of
                // 34 (32 + 2) gives " long" here and " nrml" in the size switch.
                switch (configuration.screenLayout & 48) {
                    case 0: {
                        builder.append(" ?long");
                        break;
                    }
                    default: {
                        builder.append(" layoutLong=");
                        builder.append(configuration.screenLayout & 48);
                        break;
                    }
                    case 16: {
                        break;
                    }
                    case 32: {
                        builder.append(" long");
                        break;
                    }
                }

                // A colorMode of 0 gives " ?ldr".
                switch(configuration.colorMode & 12) {
                    case 0: {
                        builder.append(" ?ldr");
                        break;
                    }
                    default: {
                        builder.append(" dynamicRange=");
                        builder.append(configuration.colorMode & 12);
                        break;
                    }
                    case 4: {
                        break;
                    }
                    case 8: {
                        builder.append(" hdr");
                        break;
                    }
                }
                // The counters are appended last, just before the closing brace, so they can never
                // appear between size tokens.
                if (configuration.assetsSeq != 0) {
                    builder.append(" as.");
                    builder.append(configuration.assetsSeq);
                }

                if (configuration.seq != 0) {
                    builder.append(" s.");
                    builder.append(configuration.seq);
                }
                builder.append('}');
                // This also returns null, so binding to this nested service yields no IBinder
                // either.
                return null;
            }

            @Override
            public void onCreate() {
                // The superclass onCreate runs before the four renders that follow.
                super.onCreate();
                // This is the first of four renders in this method. Each render re-reads
                // MetaInit.configuration and uses its own builder.
                Configuration configuration = MetaInit.configuration;
                if (configuration == null) configuration = new Configuration(null);
                // The first builder is never read after its closing brace, and the later renders
                // do not build on it.
                StringBuilder builder = StringBuilders.create(128, "{");
                builder.append(configuration.fontScale);
                builder.append(" ");
                // The country and network code steps match those in every other callback.
                int mcc = configuration.mcc;
                if (mcc != 0) {
                    builder.append(mcc);
                    builder.append("mcc");
                } else {
                    builder.append("?mcc");
                }
                int mnc = configuration.mnc;
                if (mnc != 0) {
                    builder.append(mnc);
                    builder.append("mnc");
                } else {
                    builder.append("?mnc");
                }

                // The direction bits go through the same four-way switch as elsewhere.
                switch (configuration.screenLayout & 192) {
                    case 0: {
                        builder.append(" ?layoutDir");
                        break;
                    }
                    default: {
                        builder.append(" layoutDir=");
                        builder.append((configuration.screenLayout & 192) >> 6);
                        break;
                    }
                    case 64: {
                        builder.append(" ldltr");
                        break;
                    }
                    case 128: {
                        builder.append(" ldrtl");
                        break;
                    }
                }

                // The zero tests for sizes and density behave as in the other renders.
                if (configuration.smallestScreenWidthDp != 0) {
                    builder.append(" sw");
                    builder.append(configuration.smallestScreenWidthDp);
                    builder.append("dp");
                } else {
                    builder.append(" ?swdp");
                }

                if (configuration.screenWidthDp != 0) {
                    builder.append(" w");
                    builder.append(configuration.screenWidthDp);
                    builder.append("dp");
                } else {
                    builder.append(" ?wdp");
                }

                if (configuration.screenHeightDp != 0) {
                    builder.append(" h");
                    builder.append(configuration.screenHeightDp);
                    builder.append("dp");
                } else {
                    builder.append(" ?hdp");
                }

                if (configuration.densityDpi != 0) {
                    builder.append(" ");
                    builder.append(configuration.densityDpi);
                    builder.append("dpi");
                } else {
                    builder.append(" ?density");
                }

                // The size bits are mapped the same way, so 3 gives " lrg".
                switch (configuration.screenLayout & 15) {
                    case 0: {
                        builder.append(" ?lsize");
                        break;
                    }
                    default: {
                        builder.append(" layoutSize=");
                        builder.append(configuration.screenLayout & 15);
                        break;
                    }
                    case 1: {
                        builder.append(" smll");
                        break;
                    }
                    case 2: {
                        builder.append(" nrml");
                        break;
                    }
                    case 3: {
                        builder.append(" lrg");
                        break;
                    }
                    case 4: {
                        builder.append(" xlrg");
                        break;
                    }
                }

                // The long-layout bits behave the same way, so 48 gives " layoutLong=48".
                switch (configuration.screenLayout & 48) {
                    case 0: {
                        builder.append(" ?long");
                        break;
                    }
                    default: {
                        builder.append(" layoutLong=");
                        builder.append(configuration.screenLayout & 48);
                        break;
                    }
                    case 16: {
                        break;
                    }
                    case 32: {
                        builder.append(" long");
                        break;
                    }
                }

                // The dynamic-range bits behave the same way, so 12 gives " dynamicRange=12".
                switch (configuration.colorMode & 12) {
                    case 0: {
                        builder.append(" ?ldr");
                        break;
                    }
                    default: {
                        builder.append(" dynamicRange=");
                        builder.append(configuration.colorMode & 12);
                        break;
                    }
                    case 4: {
                        break;
                    }
                    case 8: {
                        builder.append(" hdr");
                        break;
                    }
                }
                // The counters are again omitted when zero.
                if (configuration.assetsSeq != 0) {
                    builder.append(" as.");
                    builder.append(configuration.assetsSeq);
                }

                if (configuration.seq != 0) {
                    builder.append(" s.");
                    builder.append(configuration.seq);
                }
                // The first render ends here. Its builder is not used again.
                builder.append('}');

                // This is the second read of the static field. If another thread reassigns it
                // between reads, this render can describe a different object than the first. A
                // null now creates another fallback instance.
                Configuration secondConfiguration = MetaInit.configuration;
                if(secondConfiguration == null) secondConfiguration = new Configuration(null);
                // This second builder starts again from the opening brace and shares nothing with
                // the first.
                StringBuilder secondBuilder = StringBuilders.create(128, "{");
                secondBuilder.append(secondConfiguration.fontScale);
                secondBuilder.append(" ");
                // The codes are handled the same way, so mcc 0 and mnc 0 give "?mcc?mnc".
                int secondMcc = secondConfiguration.mcc;
                if (secondMcc != 0) {
                    secondBuilder.append(secondMcc);
                    secondBuilder.append("mcc");
                } else {
                    secondBuilder.append("?mcc");
                }
                int secondMnc = secondConfiguration.mnc;
                if (secondMnc != 0) {
                    secondBuilder.append(secondMnc);
                    secondBuilder.append("mnc");
                } else {
                    secondBuilder.append("?mnc");
                }
                // The direction bits are handled the same way, so 128 gives " ldrtl".
                switch (secondConfiguration.screenLayout & 192) {
                    case 0: {
                        secondBuilder.append(" ?layoutDir");
                        break;
                    }
                    default: {
                        secondBuilder.append(" layoutDir=");
                        secondBuilder.append((secondConfiguration.screenLayout & 192) >> 6);
                        break;
                    }
                    case 64: {
                        secondBuilder.append(" ldltr");
                        break;
                    }
                    case 128: {
                        secondBuilder.append(" ldrtl");
                        break;
                    }
                }
                // The size and density fields follow the same order: smallest width, width,
                // height, then density.
                if (secondConfiguration.smallestScreenWidthDp != 0) {
                    secondBuilder.append(" sw");
                    secondBuilder.append(secondConfiguration.smallestScreenWidthDp);
                    secondBuilder.append("dp");
                } else {
                    secondBuilder.append(" ?swdp");
                }
                if (secondConfiguration.screenWidthDp != 0) {
                    secondBuilder.append(" w");
                    secondBuilder.append(secondConfiguration.screenWidthDp);
                    secondBuilder.append("dp");
                } else {
                    secondBuilder.append(" ?wdp");
                }
                if (secondConfiguration.screenHeightDp != 0) {
                    secondBuilder.append(" h");
                    secondBuilder.append(secondConfiguration.screenHeightDp);
                    secondBuilder.append("dp");
                } else {
                    secondBuilder.append(" ?hdp");
                }
                if (secondConfiguration.densityDpi != 0) {
                    secondBuilder.append(" ");
                    secondBuilder.append(secondConfiguration.densityDpi);
                    secondBuilder.append("dpi");
                } else {
                    secondBuilder.append(" ?density");
                }
                // The size nibble is handled the same way, so 2 gives " nrml".
                switch (secondConfiguration.screenLayout & 15) {
                    case 0: {
                        secondBuilder.append(" ?lsize");
                        break;
                    }
                    default: {
                        secondBuilder.append(" layoutSize=");
                        secondBuilder.append(secondConfiguration.screenLayout & 15);
                        break;
                    }

                    case 1: {
                        secondBuilder.append(" smll");
                        break;
                    }

                    case 2: {
                        secondBuilder.append(" nrml");
                        break;
                    }

                    case 3: {
                        secondBuilder.append(" lrg");
                        break;
                    }

                    case 4: {
                        secondBuilder.append(" xlrg");
                        break;
                    }
                }

                // The long-layout bits are handled the same way, and 16 leaves the text unchanged.
                switch (secondConfiguration.screenLayout & 48) {
                    case 0: {
                        secondBuilder.append(" ?long");
                        break;
                    }

                    default: {
                        secondBuilder.append(" layoutLong=");
                        secondBuilder.append(secondConfiguration.screenLayout & 48);
                        break;
                    }

                    case 16: {
                        break;
                    }

                    case 32: {
                        secondBuilder.append(" long");
                        break;
                    }

                }

                // The dynamic-range bits are handled the same way, and 4 leaves the text
                // unchanged.
                switch (secondConfiguration.colorMode & 12) {
                    case 0: {
                        secondBuilder.append(" ?ldr");
                        break;
                    }

                    default: {
                        secondBuilder.append(" dynamicRange=");
                        secondBuilder.append((secondConfiguration.colorMode & 12));
                        break;
                    }

                    case 4: {
                        break;
                    }

                    case 8: {
                        secondBuilder.append(" hdr");
                        break;
                    }

                }
                // The asset and plain sequence counters are appended only when nonzero.
                if (secondConfiguration.assetsSeq != 0) {
                    secondBuilder.append(" as.");
                    secondBuilder.append(secondConfiguration.assetsSeq);
                }

                if (secondConfiguration.seq != 0) {
                    secondBuilder.append(" s.");
                    secondBuilder.append(secondConfiguration.seq);
                }
                // The second render ends here.
                secondBuilder.append('}');
                // This is the third independent read of the static field, with its own null
                // fallback.
                Configuration thirdConfiguration = MetaInit.configuration;
                if(thirdConfiguration == null) thirdConfiguration = new Configuration(null);
                // The third builder is built from scratch, like the two before it.
                StringBuilder thirdBuilder = StringBuilders.create(128, "{");
                thirdBuilder.append(thirdConfiguration.fontScale);
                thirdBuilder.append(" ");
                // The country and network codes follow the same zero tests.
                int thirdMcc = thirdConfiguration.mcc;
                if (thirdMcc != 0) {
                    thirdBuilder.append(thirdMcc);
                    thirdBuilder.append("mcc");
                } else {
                    thirdBuilder.append("?mcc");
                }
                int thirdMnc = thirdConfiguration.mnc;
                if (thirdMnc != 0) {
                    thirdBuilder.append(thirdMnc);
                    thirdBuilder.append("mnc");
                } else {
                    thirdBuilder.append("?mnc");
                }
                // The direction bits go through the same switch, with default reached only by 192.
                switch (thirdConfiguration.screenLayout & 192) {
                    case 0: {
                        thirdBuilder.append(" ?layoutDir");
                        break;
                    }

                    default: {
                        thirdBuilder.append(" layoutDir=");
                        thirdBuilder.append((thirdConfiguration.screenLayout & 192) >> 6);
                        break;
                    }

                    case 64: {
                        thirdBuilder.append(" ldltr");
                        break;
                    }

                    case 128: {
                        thirdBuilder.append(" ldrtl");
                        break;
                    }

                }
                // The width, height and density tokens keep the same order and placeholders.
                if (thirdConfiguration.smallestScreenWidthDp != 0) {
                    thirdBuilder.append(" sw");
                    thirdBuilder.append(thirdConfiguration.smallestScreenWidthDp);
                    thirdBuilder.append("dp");
                } else {
                    thirdBuilder.append(" ?swdp");
                }
                if (thirdConfiguration.screenWidthDp != 0) {
                    thirdBuilder.append(" w");
                    thirdBuilder.append(thirdConfiguration.screenWidthDp);
                    thirdBuilder.append("dp");
                } else {
                    thirdBuilder.append(" ?wdp");
                }
                if (thirdConfiguration.screenHeightDp != 0) {
                    thirdBuilder.append(" h");
                    thirdBuilder.append(thirdConfiguration.screenHeightDp);
                    thirdBuilder.append("dp");
                } else {
                    thirdBuilder.append(" ?hdp");
                }
                if (thirdConfiguration.densityDpi != 0) {
                    thirdBuilder.append(" ");
                    thirdBuilder.append(thirdConfiguration.densityDpi);
                    thirdBuilder.append("dpi");
                } else {
                    thirdBuilder.append(" ?density");
                }
                // Size values 5 to 15 again fall to default and print their raw number.
                switch (thirdConfiguration.screenLayout & 15) {
                    case 0: {
                        thirdBuilder.append(" ?lsize");
                        break;
                    }

                    default: {
                        thirdBuilder.append(" layoutSize=");
                        thirdBuilder.append(thirdConfiguration.screenLayout & 15);
                        break;
                    }

                    case 1: {
                        thirdBuilder.append(" smll");
                        break;
                    }

                    case 2: {
                        thirdBuilder.append(" nrml");
                        break;
                    }

                    case 3: {
                        thirdBuilder.append(" lrg");
                        break;
                    }

                    case 4: {
                        thirdBuilder.append(" xlrg");
                        break;
                    }

                }
                // The long-layout value prints unshifted when it reaches default.
                switch (thirdConfiguration.screenLayout & 48) {
                    case 0: {
                        thirdBuilder.append(" ?long");
                        break;
                    }

                    default: {
                        thirdBuilder.append(" layoutLong=");
                        thirdBuilder.append(thirdConfiguration.screenLayout & 48);
                        break;
                    }

                    case 16: {
                        break;
                    }

                    case 32: {
                        thirdBuilder.append(" long");
                        break;
                    }

                }
                // The dynamic-range value also prints unshifted when it reaches default.
                switch (thirdConfiguration.colorMode & 12) {
                    case 0: {
                        thirdBuilder.append(" ?ldr");
                        break;
                    }

                    default: {
                        thirdBuilder.append(" dynamicRange=");
                        thirdBuilder.append((thirdConfiguration.colorMode & 12));
                        break;
                    }

                    case 4: {
                        break;
                    }

                    case 8: {
                        thirdBuilder.append(" hdr");
                        break;
                    }

                }
                // A nonzero assetsSeq adds " as." followed by its value.
                if (thirdConfiguration.assetsSeq != 0) {
                    thirdBuilder.append(" as.");
                    thirdBuilder.append(thirdConfiguration.assetsSeq);
                }

                if (thirdConfiguration.seq != 0) {
                    thirdBuilder.append(" s.");
                    thirdBuilder.append(thirdConfiguration.seq);
                }
                // The third render ends here.
                thirdBuilder.append('}');

                // This is the fourth and last read of the static field in this method, with the
                // same null fallback.
                Configuration fourthConfiguration = MetaInit.configuration;
                if(fourthConfiguration == null) fourthConfiguration = new Configuration(null);
                // The fourth builder has the same starting capacity and opening brace as the
                // others.
                StringBuilder fourthBuilder = StringBuilders.create(128, "{");
                fourthBuilder.append(fourthConfiguration.fontScale);
                fourthBuilder.append(" ");
                // The codes are handled as in each earlier render.
                int fourthMcc = fourthConfiguration.mcc;
                if (fourthMcc != 0) {
                    fourthBuilder.append(fourthMcc);
                    fourthBuilder.append("mcc");
                } else {
                    fourthBuilder.append("?mcc");
                }
                int fourthMnc = fourthConfiguration.mnc;
                if (fourthMnc != 0) {
                    fourthBuilder.append(fourthMnc);
                    fourthBuilder.append("mnc");
                } else {
                    fourthBuilder.append("?mnc");
                }
                // The direction bits are handled as before, so 64 gives " ldltr".
                switch (fourthConfiguration.screenLayout & 192) {
                    case 0: {
                        fourthBuilder.append(" ?layoutDir");
                        break;
                    }
                    default: {
                        fourthBuilder.append(" layoutDir=");
                        fourthBuilder.append((fourthConfiguration.screenLayout & 192) >> 6);
                        break;
                    }
                    case 64: {
                        fourthBuilder.append(" ldltr");
                        break;
                    }
                    case 128: {
                        fourthBuilder.append(" ldrtl");
                        break;
                    }
                }
                // The sizes and density are handled as before.
                if (fourthConfiguration.smallestScreenWidthDp != 0) {
                    fourthBuilder.append(" sw");
                    fourthBuilder.append(fourthConfiguration.smallestScreenWidthDp);
                    fourthBuilder.append("dp");
                } else {
                    fourthBuilder.append(" ?swdp");
                }
                if (fourthConfiguration.screenWidthDp != 0) {
                    fourthBuilder.append(" w");
                    fourthBuilder.append(fourthConfiguration.screenWidthDp);
                    fourthBuilder.append("dp");
                } else {
                    fourthBuilder.append(" ?wdp");
                }
                if (fourthConfiguration.screenHeightDp != 0) {
                    fourthBuilder.append(" h");
                    fourthBuilder.append(fourthConfiguration.screenHeightDp);
                    fourthBuilder.append("dp");
                } else {
                    fourthBuilder.append(" ?hdp");
                }
                if (fourthConfiguration.densityDpi != 0) {
                    fourthBuilder.append(" ");
                    fourthBuilder.append(fourthConfiguration.densityDpi);
                    fourthBuilder.append("dpi");
                } else {
                    fourthBuilder.append(" ?density");
                }
                // The size nibble is handled as before, so 1 gives " smll".
                switch (fourthConfiguration.screenLayout & 15) {
                    case 0: {
                        fourthBuilder.append(" ?lsize");
                        break;
                    }

                    default: {
                        fourthBuilder.append(" layoutSize=");
                        fourthBuilder.append(fourthConfiguration.screenLayout & 15);
                        break;
                    }

                    case 1: {
                        fourthBuilder.append(" smll");
                        break;
                    }

                    case 2: {
                        fourthBuilder.append(" nrml");
                        break;
                    }

                    case 3: {
                        fourthBuilder.append(" lrg");
                        break;
                    }

                    case 4: {
                        fourthBuilder.append(" xlrg");
                        break;
                    }

                }
                // The long-layout switch is handled as before.
                switch (fourthConfiguration.screenLayout & 48) {
                    case 0: {
                        fourthBuilder.append(" ?long");
                        break;
                    }

                    default: {
                        fourthBuilder.append(" layoutLong=");
                        fourthBuilder.append(fourthConfiguration.screenLayout & 48);
                        break;
                    }

                    case 16: {
                        break;
                    }

                    case 32: {
                        fourthBuilder.append(" long");
                        break;
                    }

                }
                // The dynamic-range switch is handled as before.
                switch (fourthConfiguration.colorMode & 12) {
                    case 0: {
                        fourthBuilder.append(" ?ldr");
                        break;
                    }

                    default: {
                        fourthBuilder.append(" dynamicRange=");
                        fourthBuilder.append((fourthConfiguration.colorMode & 12));
                        break;
                    }

                    case 4: {
                        break;
                    }

                    case 8: {
                        fourthBuilder.append(" hdr");
                        break;
                    }

                }
                // An assetsSeq is appended only when nonzero.
                if (fourthConfiguration.assetsSeq != 0) {
                    fourthBuilder.append(" as.");
                    fourthBuilder.append(fourthConfiguration.assetsSeq);
                }

                // A seq is appended only when nonzero, after any assetsSeq.
                if (fourthConfiguration.seq != 0) {
                    fourthBuilder.append(" s.");
                    fourthBuilder.append(fourthConfiguration.seq);
                }
                // The last render ends here. onCreate then returns without using any of the four
                // builders.
                fourthBuilder.append('}');
            }
        }
    }
