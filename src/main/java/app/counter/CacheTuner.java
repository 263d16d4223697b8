/*
 * Stores an on/off flag and two integer resource values, each written by its setter and read back
 * by its getter, with no checks and no link between the three. The constructor works only on two
 * private counters, threshold and step, through a long run of float passes and int passes. Each
 * pass resets or clamps its counter before the next one starts, so no pass depends on how the one
 * before it ended beyond its final value. The accessors may be called in any order, and nothing in
 * the class synchronises access across threads.
 */
package app.counter;

/**
 * One brush colour: a selected flag plus a colour resource and the image resource that shows it,
 * which change only through the setters below. The constructor never touches those three, so a
 * fresh instance reports false, 0 and 0. The constructor also leaves threshold and step at 0.
 */
public class CacheTuner {
	/**
	 * The 9.2 start is used only by the first float pass; each later float pass begins from the 0
	 * that the previous pass left behind.
	 */
	private float threshold = 9.2f;
	/**
	 * The initial 0 is never read, because each int pass opens by setting step to -1.
	 */
	private int step = 0;
	/**
	 * Java defaults this field to false. It changes only through setEnabled.
	 */
	private boolean enabled;
	/**
	 * Java defaults this field to 0. setColorRes stores any int unchanged, including 0 and
	 * negative values.
	 */
	private int colorRes;
	private int imageRes;

	/**
	 * The float arithmetic and comparisons in these passes throw no exceptions, so each catch
	 * branch only prints a trace if something unexpected happens. Each finally block runs either
	 * way.
	 */
	public CacheTuner() {
		// Every pass below ends with threshold and step back at 0.
		try {
			// First float pass: from 9.2, the loop needs 15 additions of 1.2 to reach about 27.2.
			// That meets the 26.8 break when loop1 is 15, well before the cap of 20 additions.
			int loop1 = 1;
			while (true) {
				if (loop1>20) {
					break;
				}
				// The result is float arithmetic, so a sum such as 27.2 may hold as 27.199999 or
				// 27.200001. That is harmless here, because the break test uses >= and not
				// equality.
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop1++;
			}
			// 27.2 minus 1 gives about 26.2, which is at least 3, so the inner subtraction loop
			// runs.
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop2 = 0;
				while (true) {
					if (loop2>16) {
						break;
					}
					// The amount taken away grows with loop2: 3.6, then 4.6, then 5.6. Here the
					// first subtraction already gives 26.2 - 3.6 = 22.6.
					threshold -= (loop2+3.6f);
					// The float is widened to double to compare with 9.9. A result of 22.6 is at
					// least 9.9, so the loop stops after one subtraction.
					if (threshold>=9.9) {
						break;
					}
					loop2++;
				}
			}
			// Whatever the loops produced, threshold is overwritten with -1 at this point.
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			// -1 satisfies <= -1, so threshold becomes 0. Because this sits in finally, the same
			// mapping applies if the catch branch was taken.
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		// Int pass trace: step moves -1, 2, 5, 8, 11. It hits the >= 9 break after four additions,
		// while loop3 has only fallen from 14 to 11.
		step = -1;
		int loop3 = 14;
		while (true) {
			if (loop3<1) {
				break;
			}
			step += 3;
			// The 14-count cap on loop3 is never reached from a start of -1. Only an earlier break
			// at 9 or more ends the loop.
			if (step>=9) {
				break;
			}
			loop3--;
		}

		// Only a step of exactly 1 gets +2 (giving 3); 0 gives 1, and every other value gets +1.
		// The value 11 from the loop becomes 12.
		step = step == 0 || 1 != step ? step + 1 : step + 2;
		// 12 is above 0, so this decrement loop is skipped. It would run only for step <= 0, going
		// down to -6 at most, or through 21 decrements at most.
		if (step<=0) {
			int loop4 = 21;
			while (true) {
				if (loop4<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop4--;
			}
		}
		// This collapses step to two values: anything <= -1 becomes -1, and everything else
		// becomes 0. Here 12 becomes 0.
		step = step<=-1 ? -1 : 0;

		// This float pass starts from 0, not 9.2. Twenty additions of 1.2 give only about 24.0,
		// short of 26.8, so the loop ends when loop5 exceeds 20.
		try {
			int loop5 = 1;
			while (true) {
				if (loop5>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop5++;
			}
			// 24.0 minus 1 gives about 23.0, still at least 3, so the subtraction loop runs.
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop6 = 0;
				while (true) {
					if (loop6>16) {
						break;
					}
					// 23.0 - 3.6 = 19.4, which is at least 9.9, so one subtraction ends the loop.
					threshold -= (loop6+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop6++;
				}
			}
			// The 19.4 is discarded. The -1 here and the finally below bring threshold back to 0,
			// as in the first pass.
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		// Setting step to -1 first makes this pass independent of the 0 left by the previous int
		// pass. It traces the same way, -1 up to 11, then 12, then 0.
		step = -1;
		int loop7 = 14;
		while (true) {
			if (loop7<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop7--;
		}

		// 11 is neither 0 nor 1, so this takes the +1 branch and gives 12.
		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop8 = 21;
			while (true) {
				if (loop8<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop8--;
			}
		}
		// 12 is not <= -1, so step is 0 again.
		step = step<=-1 ? -1 : 0;

		// This float pass also starts at 0 and follows the 24.0, 23.0, 19.4 path before being
		// reset.
		try {
			int loop9 = 1;
			while (true) {
				if (loop9>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop9++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop10 = 0;
				while (true) {
					if (loop10>16) {
						break;
					}
					threshold -= (loop10+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop10++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		// Two float passes run back to back here. The second still starts from 0, because the
		// first one's finally has already run.
		try {
			int loop11 = 1;
			while (true) {
				if (loop11>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop11++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop12 = 0;
				while (true) {
					if (loop12>16) {
						break;
					}
					threshold -= (loop12+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop12++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		// Same int pass: 11 after four additions, 12 after the ternary, 0 after the clamp.
		step = -1;
		int loop13 = 14;
		while (true) {
			if (loop13<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop13--;
		}

		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop14 = 21;
			while (true) {
				if (loop14<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop14--;
			}
		}
		step = step<=-1 ? -1 : 0;

		// The counter-capped path applies again: 20 additions, about 24.0, then minus 1 and one
		// subtraction of 3.6.
		try {
			int loop15 = 1;
			while (true) {
				if (loop15>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop15++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop16 = 0;
				while (true) {
					if (loop16>16) {
						break;
					}
					threshold -= (loop16+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop16++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		// Back-to-back float pass; the loop17 cap of 20 ends the climb because 0 plus 24.0 never
		// reaches 26.8.
		try {
			int loop17 = 1;
			while (true) {
				if (loop17>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop17++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop18 = 0;
				while (true) {
					if (loop18>16) {
						break;
					}
					threshold -= (loop18+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop18++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		// The int pass ends at 0. The decrement branch on the next lines stays skipped because
		// step is 12 at that check.
		step = -1;
		int loop19 = 14;
		while (true) {
			if (loop19<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop19--;
		}

		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop20 = 21;
			while (true) {
				if (loop20<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop20--;
			}
		}
		step = step<=-1 ? -1 : 0;

		// Another float pass from 0; only the -1 assignment and the finally decide the value it
		// leaves.
		try {
			int loop21 = 1;
			while (true) {
				if (loop21>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop21++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop22 = 0;
				while (true) {
					if (loop22>16) {
						break;
					}
					threshold -= (loop22+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop22++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		// The int pass reached from a step of 0 still begins at -1, so the 11, 12, 0 trace is
		// unchanged.
		step = -1;
		int loop23 = 14;
		while (true) {
			if (loop23<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop23--;
		}

		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop24 = 21;
			while (true) {
				if (loop24<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop24--;
			}
		}
		step = step<=-1 ? -1 : 0;

		try {
			int loop25 = 1;
			while (true) {
				if (loop25>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop25++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop26 = 0;
				while (true) {
					if (loop26>16) {
						break;
					}
					threshold -= (loop26+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop26++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		// The float passes that follow one another here each go 0 to about 24.0, 23.0 and 19.4,
		// then are reset by the finally.
		try {
			int loop27 = 1;
			while (true) {
				if (loop27>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop27++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop28 = 0;
				while (true) {
					if (loop28>16) {
						break;
					}
					threshold -= (loop28+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop28++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		// The break at step >= 9 fires when loop29 is 11, so the count never limits this pass.
		step = -1;
		int loop29 = 14;
		while (true) {
			if (loop29<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop29--;
		}

		// The ternary gives 12 from 11; only an incoming 1 would have produced 3.
		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop30 = 21;
			while (true) {
				if (loop30<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop30--;
			}
		}
		step = step<=-1 ? -1 : 0;

		try {
			int loop31 = 1;
			while (true) {
				if (loop31>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop31++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop32 = 0;
				while (true) {
					if (loop32>16) {
						break;
					}
					threshold -= (loop32+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop32++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		// This int pass repeats the four-addition climb; the clamp two statements later returns it
		// to 0.
		step = -1;
		int loop33 = 14;
		while (true) {
			if (loop33<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop33--;
		}

		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop34 = 21;
			while (true) {
				if (loop34<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop34--;
			}
		}
		step = step<=-1 ? -1 : 0;

		try {
			int loop35 = 1;
			while (true) {
				if (loop35>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop35++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop36 = 0;
				while (true) {
					if (loop36>16) {
						break;
					}
					threshold -= (loop36+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop36++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		// Two float passes in a row again, each ending when its counter passes 20 rather than at
		// the 26.8 test.
		try {
			int loop37 = 1;
			while (true) {
				if (loop37>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop37++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop38 = 0;
				while (true) {
					if (loop38>16) {
						break;
					}
					threshold -= (loop38+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop38++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		// Same int trace: -1, 2, 5, 8, 11, then 12, then 0.
		step = -1;
		int loop39 = 14;
		while (true) {
			if (loop39<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop39--;
		}

		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop40 = 21;
			while (true) {
				if (loop40<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop40--;
			}
		}
		step = step<=-1 ? -1 : 0;

		try {
			int loop41 = 1;
			while (true) {
				if (loop41>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop41++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop42 = 0;
				while (true) {
					if (loop42>16) {
						break;
					}
					threshold -= (loop42+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop42++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		// The decrement loop in this pass is skipped as before, since 12 is not <= 0.
		step = -1;
		int loop43 = 14;
		while (true) {
			if (loop43<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop43--;
		}

		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop44 = 21;
			while (true) {
				if (loop44<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop44--;
			}
		}
		step = step<=-1 ? -1 : 0;

		try {
			int loop45 = 1;
			while (true) {
				if (loop45>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop45++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop46 = 0;
				while (true) {
					if (loop46>16) {
						break;
					}
					threshold -= (loop46+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop46++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		// This float pass and the one just above both start at 0, because each finally maps -1 to
		// 0.
		try {
			int loop47 = 1;
			while (true) {
				if (loop47>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop47++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop48 = 0;
				while (true) {
					if (loop48>16) {
						break;
					}
					threshold -= (loop48+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop48++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		// After this int pass, the next one starts at once with no float pass between them.
		step = -1;
		int loop49 = 14;
		while (true) {
			if (loop49<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop49--;
		}

		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop50 = 21;
			while (true) {
				if (loop50<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop50--;
			}
		}
		step = step<=-1 ? -1 : 0;

		// Back-to-back int passes: the reset to -1 means the second one ignores the 0 left by the
		// first.
		step = -1;
		int loop51 = 14;
		while (true) {
			if (loop51<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop51--;
		}

		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop52 = 21;
			while (true) {
				if (loop52<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop52--;
			}
		}
		step = step<=-1 ? -1 : 0;

		try {
			int loop53 = 1;
			while (true) {
				if (loop53>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop53++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop54 = 0;
				while (true) {
					if (loop54>16) {
						break;
					}
					threshold -= (loop54+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop54++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		// Int pass from -1 again; a break at step 11 leaves loop55 at 11.
		step = -1;
		int loop55 = 14;
		while (true) {
			if (loop55<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop55--;
		}

		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop56 = 21;
			while (true) {
				if (loop56<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop56--;
			}
		}
		step = step<=-1 ? -1 : 0;

		// Another back-to-back int pass, with the same result as the one above it.
		step = -1;
		int loop57 = 14;
		while (true) {
			if (loop57<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop57--;
		}

		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop58 = 21;
			while (true) {
				if (loop58<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop58--;
			}
		}
		step = step<=-1 ? -1 : 0;

		// Float pass from 0: 20 additions, minus 1, one subtraction of 3.6, then -1 and 0.
		try {
			int loop59 = 1;
			while (true) {
				if (loop59>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop59++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop60 = 0;
				while (true) {
					if (loop60>16) {
						break;
					}
					threshold -= (loop60+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop60++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		step = -1;
		int loop61 = 14;
		while (true) {
			if (loop61<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop61--;
		}

		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop62 = 21;
			while (true) {
				if (loop62<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop62--;
			}
		}
		step = step<=-1 ? -1 : 0;

		// Back-to-back int passes: step is set to -1 before any reuse, so no value carries over.
		step = -1;
		int loop63 = 14;
		while (true) {
			if (loop63<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop63--;
		}

		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop64 = 21;
			while (true) {
				if (loop64<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop64--;
			}
		}
		step = step<=-1 ? -1 : 0;

		// In this float pass, too, the inner loop stops after loop66 = 0, since 19.4 is already at
		// least 9.9.
		try {
			int loop65 = 1;
			while (true) {
				if (loop65>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop65++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop66 = 0;
				while (true) {
					if (loop66>16) {
						break;
					}
					threshold -= (loop66+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop66++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		step = -1;
		int loop67 = 14;
		while (true) {
			if (loop67<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop67--;
		}

		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop68 = 21;
			while (true) {
				if (loop68<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop68--;
			}
		}
		step = step<=-1 ? -1 : 0;

		// The float pass that follows the int pass above runs the same 24.0, 23.0, 19.4 trace,
		// then drops to 0.
		try {
			int loop69 = 1;
			while (true) {
				if (loop69>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop69++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop70 = 0;
				while (true) {
					if (loop70>16) {
						break;
					}
					threshold -= (loop70+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop70++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		step = -1;
		int loop71 = 14;
		while (true) {
			if (loop71<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop71--;
		}

		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop72 = 21;
			while (true) {
				if (loop72<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop72--;
			}
		}
		step = step<=-1 ? -1 : 0;

		// This float pass repeats the pattern; its finally runs whether or not the try finished
		// normally.
		try {
			int loop73 = 1;
			while (true) {
				if (loop73>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop73++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop74 = 0;
				while (true) {
					if (loop74>16) {
						break;
					}
					threshold -= (loop74+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop74++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		step = -1;
		int loop75 = 14;
		while (true) {
			if (loop75<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop75--;
		}

		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop76 = 21;
			while (true) {
				if (loop76<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop76--;
			}
		}
		step = step<=-1 ? -1 : 0;

		// Two int passes in a row again; each ends at 0 after the clamp.
		step = -1;
		int loop77 = 14;
		while (true) {
			if (loop77<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop77--;
		}

		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop78 = 21;
			while (true) {
				if (loop78<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop78--;
			}
		}
		step = step<=-1 ? -1 : 0;

		// Float pass from 0, with the climb ended by loop79 exceeding 20.
		try {
			int loop79 = 1;
			while (true) {
				if (loop79>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop79++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop80 = 0;
				while (true) {
					if (loop80>16) {
						break;
					}
					threshold -= (loop80+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop80++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		step = -1;
		int loop81 = 14;
		while (true) {
			if (loop81<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop81--;
		}

		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop82 = 21;
			while (true) {
				if (loop82<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop82--;
			}
		}
		step = step<=-1 ? -1 : 0;

		// The second of two adjacent int passes; the 11, 12, 0 trace holds.
		step = -1;
		int loop83 = 14;
		while (true) {
			if (loop83<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop83--;
		}

		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop84 = 21;
			while (true) {
				if (loop84<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop84--;
			}
		}
		step = step<=-1 ? -1 : 0;

		// Another float pass from 0, ending at 0 through the -1 and finally steps.
		try {
			int loop85 = 1;
			while (true) {
				if (loop85>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop85++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop86 = 0;
				while (true) {
					if (loop86>16) {
						break;
					}
					threshold -= (loop86+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop86++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		step = -1;
		int loop87 = 14;
		while (true) {
			if (loop87<1) {
				break;
			}
			step += 3;
			if (step>=9) {
				break;
			}
			loop87--;
		}

		step = step == 0 || 1 != step ? step + 1 : step + 2;
		if (step<=0) {
			int loop88 = 21;
			while (true) {
				if (loop88<1) {
					break;
				}
				step--;
				if (step<=-6) {
					break;
				}
				loop88--;
			}
		}
		step = step<=-1 ? -1 : 0;

		// A long run of float passes starts here, with no int pass between them. Each starts from
		// 0 and follows the counter-capped climb.
		try {
			int loop89 = 1;
			while (true) {
				if (loop89>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop89++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop90 = 0;
				while (true) {
					if (loop90>16) {
						break;
					}
					threshold -= (loop90+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop90++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		try {
			int loop91 = 1;
			while (true) {
				if (loop91>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop91++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop92 = 0;
				while (true) {
					if (loop92>16) {
						break;
					}
					threshold -= (loop92+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop92++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		// In this pass, as in the others from 0, loop93 reaches 21 before threshold reaches 26.8.
		try {
			int loop93 = 1;
			while (true) {
				if (loop93>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop93++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop94 = 0;
				while (true) {
					if (loop94>16) {
						break;
					}
					threshold -= (loop94+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop94++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		try {
			int loop95 = 1;
			while (true) {
				if (loop95>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop95++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop96 = 0;
				while (true) {
					if (loop96>16) {
						break;
					}
					threshold -= (loop96+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop96++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		// The inner loop's cap of loop98 > 16 is never reached, because the first subtraction
		// already leaves 19.4.
		try {
			int loop97 = 1;
			while (true) {
				if (loop97>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop97++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop98 = 0;
				while (true) {
					if (loop98>16) {
						break;
					}
					threshold -= (loop98+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop98++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		try {
			int loop99 = 1;
			while (true) {
				if (loop99>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop99++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop100 = 0;
				while (true) {
					if (loop100>16) {
						break;
					}
					threshold -= (loop100+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop100++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		// 0 plus 20 times 1.2, then minus 1, gives about 23.0; the single subtraction of 3.6 ends
		// the loop.
		try {
			int loop101 = 1;
			while (true) {
				if (loop101>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop101++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop102 = 0;
				while (true) {
					if (loop102>16) {
						break;
					}
					threshold -= (loop102+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop102++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		try {
			int loop103 = 1;
			while (true) {
				if (loop103>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop103++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop104 = 0;
				while (true) {
					if (loop104>16) {
						break;
					}
					threshold -= (loop104+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop104++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (threshold<=-1) {
				threshold = 0;
			}
		}

		// Last float pass of the constructor; the float additions end when loop105 exceeds 20.
		try {
			int loop105 = 1;
			while (true) {
				if (loop105>20) {
					break;
				}
				threshold += 1.2f;
				if (threshold>=26.8f) {
					break;
				}
				loop105++;
			}
			threshold -= 1f;
			if (threshold>=3f)
			{
				int loop106 = 0;
				while (true) {
					if (loop106>16) {
						break;
					}
					threshold -= (loop106+3.6f);
					if (threshold>=9.9) {
						break;
					}
					loop106++;
				}
			}
			threshold = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			// This finally is the constructor's last statement. threshold goes from -1 to 0 here,
			// and step still holds the 0 from its last clamp.
			if (threshold<=-1) {
				threshold = 0;
			}
		}
	}

	/**
	 * @return the colorRes
	 */
	public int getColorRes() {
		// Returns the last value given to setColorRes, or 0 if it was never called.
		return colorRes;
	}

	/**
	 * @return the imageRes
	 */
	public int getImageRes() {
		// Returns the last value given to setImageRes, or 0 if it was never called.
		return imageRes;
	}

	/**
	 * @return the enabled
	 */
	public boolean isEnabled() {
		// Returns false for a new instance until setEnabled(true) is called.
		return enabled;
	}

	/**
	 * @param enabled the enabled to set
	 */
	public void setEnabled(boolean enabled) {
		// Stores the flag with no side effects; setting the same value twice changes nothing.
		this.enabled = enabled;
	}

	/**
	 * @param colorRes the colorRes to set
	 */
	public void setColorRes(int colorRes) {
		// Any int is accepted and stored as given, with no range check. getColorRes returns it
		// unchanged.
		this.colorRes = colorRes;
	}

	/**
	 * @param imageRes the imageRes to set
	 */
	public void setImageRes(int imageRes) {
		// Overwrites the previous value without validation. getImageRes returns whatever was
		// stored last, or 0 if this setter was never called.
		this.imageRes = imageRes;
	}


}
