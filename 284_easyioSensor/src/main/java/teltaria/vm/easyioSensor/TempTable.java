/*
 * Converts an input resistance into a temperature by piecewise linear interpolation over a table
 * of 32 resistance and temperature pairs, then adds an offset and writes the result to the output
 * slot. getLinearConst turns the table into 31 slope and intercept pairs, and getOutput picks one
 * pair by comparing the input with the resistance breakpoints. A change to a slot named by either
 * of two constants recomputes the output at once from the stored constants. A change to a slot
 * whose name starts with either of two other prefixes only sets a flag and a deadline, and execute
 * rebuilds the constants once that deadline passes. start must build the constants before the
 * first output, because getOutput reads them as they stand.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class TempTable extends Component
{

  public float out;

  /**
   * Lookup value for the table, compared against the Resistance breakpoints and put into the
   * chosen line by getOutput; changing it does not rebuild the slope and intercept constants.
   */
  public float in;

  /**
   * Added to the interpolated result after getOutput returns, so it shifts every segment by the
   * same amount.
   */
  public float offset;

  /**
   * Pairs 1 to 32 form the table; each TemperatureN belongs with ResistanceN, and segment N runs
   * from pair N to pair N+1.
   */
  public float Temperature1;

  /**
   * Whether the table rises or falls is read only from Resistance1 and Resistance2, so every later
   * resistance must keep that same direction or getOutput picks the first breakpoint that matches.
   */
  public float Resistance1;

  public float Temperature2;

  public float Resistance2;

  public float Temperature3;

  public float Resistance3;

  public float Temperature4;

  public float Resistance4;

  public float Temperature5;

  public float Resistance5;

  public float Temperature6;

  public float Resistance6;

  public float Temperature7;

  public float Resistance7;

  public float Temperature8;

  public float Resistance8;

  public float Temperature9;

  public float Resistance9;

  public float Temperature10;

  public float Resistance10;

  public float Temperature11;

  public float Resistance11;

  public float Temperature12;

  public float Resistance12;

  public float Temperature13;

  public float Resistance13;

  public float Temperature14;

  public float Resistance14;

  public float Temperature15;

  public float Resistance15;

  public float Temperature16;

  public float Resistance16;

  public float Temperature17;

  public float Resistance17;

  public float Temperature18;

  public float Resistance18;

  public float Temperature19;

  public float Resistance19;

  public float Temperature20;

  public float Resistance20;

  public float Temperature21;

  public float Resistance21;

  public float Temperature22;

  public float Resistance22;

  public float Temperature23;

  public float Resistance23;

  public float Temperature24;

  public float Resistance24;

  public float Temperature25;

  public float Resistance25;

  public float Temperature26;

  public float Resistance26;

  public float Temperature27;

  public float Resistance27;

  public float Temperature28;

  public float Resistance28;

  public float Temperature29;

  public float Resistance29;

  public float Temperature30;

  public float Resistance30;

  public float Temperature31;

  public float Resistance31;

  public float Temperature32;

  /**
   * Only the far end of the last segment: any input past Resistance31 uses the segment from pair
   * 31 to 32, so values beyond Resistance32 are extrapolated, not clamped.
   */
  public float Resistance32;

  /**
   * Sized to 16 bytes and bound to slotName in _sInit.
   */
  public static Buf bufSlotName = new Buf();

  public static BufOutStream slotName = new BufOutStream();

  public static int maxSlot = 0;

  /**
   * Tick count after which execute applies a pending change; it has meaning only while onChange is
   * nonzero, and each new matching change pushes it later.
   */
  public long delayTimer;

  /**
   * Nonzero while a rebuild of the constants is pending; set by changed, cleared by execute and
   * _iInit.
   */
  public byte onChange;

  /**
   * Slope of the segment from pair 1 to pair 2; each mXY with its bXY gives temperature = m *
   * resistance + b on that segment, and only getLinearConst writes them.
   */
  public float m12;

  public float m23;

  public float m34;

  public float m45;

  public float m56;

  public float m67;

  public float m78;

  public float m89;

  public float m0910;

  public float m1011;

  public float m1112;

  public float m1213;

  public float m1314;

  public float m1415;

  public float m1516;

  public float m1617;

  public float m1718;

  public float m1819;

  public float m1920;

  public float m2021;

  public float m2122;

  public float m2223;

  public float m2324;

  public float m2425;

  public float m2526;

  public float m2627;

  public float m2728;

  public float m2829;

  public float m2930;

  public float m3031;

  public float m3132;

  /**
   * Intercept matching m12; each b field is derived from its m field, so it must be computed after
   * it.
   */
  public float b12;

  public float b23;

  public float b34;

  public float b45;

  public float b56;

  public float b67;

  public float b78;

  public float b89;

  public float b0910;

  public float b1011;

  public float b1112;

  public float b1213;

  public float b1314;

  public float b1415;

  public float b1516;

  public float b1617;

  public float b1718;

  public float b1819;

  public float b1920;

  public float b2021;

  public float b2122;

  public float b2223;

  public float b2324;

  public float b2425;

  public float b2526;

  public float b2627;

  public float b2728;

  public float b2829;

  public float b2930;

  public float b3031;

  public float b3132;

  /**
   * Builds the constants first, since getOutput only reads the m and b fields and would otherwise
   * use whatever they hold.
   */
  public void start() {
    getLinearConst();
    setFloat(KitConst.slotTempTable_out, getOutput() + this.offset);
  }

  public void changed(Slot slot)
  {
    // The base class handles the slot first; this method then decides whether the output or the
    // constants need work.
    super.changed(slot);

    // Names matching either constant take the fast path: the output is recomputed with the
    // existing constants and no rebuild takes place.
    if ((Str_n.equals(slot.name, KitConst.str0, Sys.context) != 0) || (Str_n.equals(slot.name, KitConst.str1, Sys.context) != 0)) {
      setFloat(KitConst.slotTempTable_out, getOutput() + this.offset);
    }
    else
    {
      // Slots that match neither prefix are ignored; a match only schedules a rebuild, so a burst
      // of edits leads to one rebuild rather than one per edit.
      if ((Str_n.startsWith(slot.name, KitConst.str4, Sys.context) == 0) && (Str_n.startsWith(slot.name, KitConst.str5, Sys.context) == 0))
        return;
      this.onChange = 1;
      // The deadline is set 500000000 ticks past now and is reset on each matching change, so the
      // rebuild waits until changes stop for that long.
      this.delayTimer = (Sys_n.ticks(Sys.context) + 500000000L);
    }
  }

  /**
   * Polls for a pending rebuild; the deadline must be strictly passed, and the flag is cleared
   * before the work so the rebuild runs once per burst.
   */
  public void execute()
  {
    if ((this.onChange != 0) && (Sys_n.ticks(Sys.context) > this.delayTimer)) {
      this.onChange = 0;
      getLinearConst();
      setFloat(KitConst.slotTempTable_out, getOutput() + this.offset);
    }
  }

  /**
   * Derives all 31 line segments from the table: each slope is the rise in temperature over the
   * rise in resistance between neighbouring pairs.
   */
  public void getLinearConst() {
    // Float division does not throw: if two neighbouring resistances are equal the slope becomes
    // infinity or NaN, and that value goes on into the intercept and the output.
    this.m12 = ((this.Temperature2 - this.Temperature1) / (this.Resistance2 - this.Resistance1));
    this.m23 = ((this.Temperature3 - this.Temperature2) / (this.Resistance3 - this.Resistance2));
    this.m34 = ((this.Temperature4 - this.Temperature3) / (this.Resistance4 - this.Resistance3));
    this.m45 = ((this.Temperature5 - this.Temperature4) / (this.Resistance5 - this.Resistance4));
    this.m56 = ((this.Temperature6 - this.Temperature5) / (this.Resistance6 - this.Resistance5));
    this.m67 = ((this.Temperature7 - this.Temperature6) / (this.Resistance7 - this.Resistance6));
    this.m78 = ((this.Temperature8 - this.Temperature7) / (this.Resistance8 - this.Resistance7));
    this.m89 = ((this.Temperature9 - this.Temperature8) / (this.Resistance9 - this.Resistance8));
    this.m0910 = ((this.Temperature10 - this.Temperature9) / (this.Resistance10 - this.Resistance9));
    this.m1011 = ((this.Temperature11 - this.Temperature10) / (this.Resistance11 - this.Resistance10));
    this.m1112 = ((this.Temperature12 - this.Temperature11) / (this.Resistance12 - this.Resistance11));
    this.m1213 = ((this.Temperature13 - this.Temperature12) / (this.Resistance13 - this.Resistance12));
    this.m1314 = ((this.Temperature14 - this.Temperature13) / (this.Resistance14 - this.Resistance13));
    this.m1415 = ((this.Temperature15 - this.Temperature14) / (this.Resistance15 - this.Resistance14));
    this.m1516 = ((this.Temperature16 - this.Temperature15) / (this.Resistance16 - this.Resistance15));
    this.m1617 = ((this.Temperature17 - this.Temperature16) / (this.Resistance17 - this.Resistance16));
    this.m1718 = ((this.Temperature18 - this.Temperature17) / (this.Resistance18 - this.Resistance17));
    this.m1819 = ((this.Temperature19 - this.Temperature18) / (this.Resistance19 - this.Resistance18));
    this.m1920 = ((this.Temperature20 - this.Temperature19) / (this.Resistance20 - this.Resistance19));
    this.m2021 = ((this.Temperature21 - this.Temperature20) / (this.Resistance21 - this.Resistance20));
    this.m2122 = ((this.Temperature22 - this.Temperature21) / (this.Resistance22 - this.Resistance21));
    this.m2223 = ((this.Temperature23 - this.Temperature22) / (this.Resistance23 - this.Resistance22));
    this.m2324 = ((this.Temperature24 - this.Temperature23) / (this.Resistance24 - this.Resistance23));
    this.m2425 = ((this.Temperature25 - this.Temperature24) / (this.Resistance25 - this.Resistance24));
    this.m2526 = ((this.Temperature26 - this.Temperature25) / (this.Resistance26 - this.Resistance25));
    this.m2627 = ((this.Temperature27 - this.Temperature26) / (this.Resistance27 - this.Resistance26));
    this.m2728 = ((this.Temperature28 - this.Temperature27) / (this.Resistance28 - this.Resistance27));
    this.m2829 = ((this.Temperature29 - this.Temperature28) / (this.Resistance29 - this.Resistance28));
    this.m2930 = ((this.Temperature30 - this.Temperature29) / (this.Resistance30 - this.Resistance29));
    this.m3031 = ((this.Temperature31 - this.Temperature30) / (this.Resistance31 - this.Resistance30));
    this.m3132 = ((this.Temperature32 - this.Temperature31) / (this.Resistance32 - this.Resistance31));

    // Each intercept makes the line pass through the segment's first pair, as in Resistance1 =
    // 100, Temperature1 = 0, Resistance2 = 200, Temperature2 = 50, which gives m12 = 0.5 and b12 =
    // 0 - 0.5 * 100 = -50.
    this.b12 = (this.Temperature1 - this.m12 * this.Resistance1);
    this.b23 = (this.Temperature2 - this.m23 * this.Resistance2);
    this.b34 = (this.Temperature3 - this.m34 * this.Resistance3);
    this.b45 = (this.Temperature4 - this.m45 * this.Resistance4);
    this.b56 = (this.Temperature5 - this.m56 * this.Resistance5);
    this.b67 = (this.Temperature6 - this.m67 * this.Resistance6);
    this.b78 = (this.Temperature7 - this.m78 * this.Resistance7);
    this.b89 = (this.Temperature8 - this.m89 * this.Resistance8);
    this.b0910 = (this.Temperature9 - this.m0910 * this.Resistance9);
    this.b1011 = (this.Temperature10 - this.m1011 * this.Resistance10);
    this.b1112 = (this.Temperature11 - this.m1112 * this.Resistance11);
    this.b1213 = (this.Temperature12 - this.m1213 * this.Resistance12);
    this.b1314 = (this.Temperature13 - this.m1314 * this.Resistance13);
    this.b1415 = (this.Temperature14 - this.m1415 * this.Resistance14);
    this.b1516 = (this.Temperature15 - this.m1516 * this.Resistance15);
    this.b1617 = (this.Temperature16 - this.m1617 * this.Resistance16);
    this.b1718 = (this.Temperature17 - this.m1718 * this.Resistance17);
    this.b1819 = (this.Temperature18 - this.m1819 * this.Resistance18);
    this.b1920 = (this.Temperature19 - this.m1920 * this.Resistance19);
    this.b2021 = (this.Temperature20 - this.m2021 * this.Resistance20);
    this.b2122 = (this.Temperature21 - this.m2122 * this.Resistance21);
    this.b2223 = (this.Temperature22 - this.m2223 * this.Resistance22);
    this.b2324 = (this.Temperature23 - this.m2324 * this.Resistance23);
    this.b2425 = (this.Temperature24 - this.m2425 * this.Resistance24);
    this.b2526 = (this.Temperature25 - this.m2526 * this.Resistance25);
    this.b2627 = (this.Temperature26 - this.m2627 * this.Resistance26);
    this.b2728 = (this.Temperature27 - this.m2728 * this.Resistance27);
    this.b2829 = (this.Temperature28 - this.m2829 * this.Resistance28);
    this.b2930 = (this.Temperature29 - this.m2930 * this.Resistance29);
    this.b3031 = (this.Temperature30 - this.m3031 * this.Resistance30);
    this.b3132 = (this.Temperature31 - this.m3132 * this.Resistance31);
  }

  /**
   * Returns the table temperature for the current input without the offset; callers add the offset
   * before writing the output slot.
   */
  public float getOutput() {
    float m = 0.0F;
    float b = 0.0F;
    // For a rising table the first breakpoint from Resistance2 onward that the input is below
    // picks the segment that ends there; for a falling table it is the first one the input is
    // above. Inputs before Resistance2, even past Resistance1, use the first segment, and the last
    // branch catches everything from Resistance31 on.
    boolean isIncreasing = this.Resistance2 > this.Resistance1;

    // Select the linear segment of the table that the input resistance falls into
    if (((isIncreasing) && (this.in < this.Resistance2)) || ((!isIncreasing) && (this.in > this.Resistance2))) { m = this.m12; b = this.b12; } else if (((isIncreasing) && (this.in < this.Resistance3)) || ((!isIncreasing) && (this.in > this.Resistance3))) { m = this.m23; b = this.b23; } else if (((isIncreasing) && (this.in < this.Resistance4)) || ((!isIncreasing) && (this.in > this.Resistance4))) { m = this.m34; b = this.b34; } else if (((isIncreasing) && (this.in < this.Resistance5)) || ((!isIncreasing) && (this.in > this.Resistance5))) { m = this.m45; b = this.b45; } else if (((isIncreasing) && (this.in < this.Resistance6)) || ((!isIncreasing) && (this.in > this.Resistance6))) { m = this.m56; b = this.b56; } else if (((isIncreasing) && (this.in < this.Resistance7)) || ((!isIncreasing) && (this.in > this.Resistance7))) { m = this.m67; b = this.b67; } else if (((isIncreasing) && (this.in < this.Resistance8)) || ((!isIncreasing) && (this.in > this.Resistance8))) { m = this.m78; b = this.b78; } else if (((isIncreasing) && (this.in < this.Resistance9)) || ((!isIncreasing) && (this.in > this.Resistance9))) { m = this.m89; b = this.b89; } else if (((isIncreasing) && (this.in < this.Resistance10)) || ((!isIncreasing) && (this.in > this.Resistance10))) { m = this.m0910; b = this.b0910; } else if (((isIncreasing) && (this.in < this.Resistance11)) || ((!isIncreasing) && (this.in > this.Resistance11))) { m = this.m1011; b = this.b1011; } else if (((isIncreasing) && (this.in < this.Resistance12)) || ((!isIncreasing) && (this.in > this.Resistance12))) { m = this.m1112; b = this.b1112; } else if (((isIncreasing) && (this.in < this.Resistance13)) || ((!isIncreasing) && (this.in > this.Resistance13))) { m = this.m1213; b = this.b1213; } else if (((isIncreasing) && (this.in < this.Resistance14)) || ((!isIncreasing) && (this.in > this.Resistance14))) { m = this.m1314; b = this.b1314; } else if (((isIncreasing) && (this.in < this.Resistance15)) || ((!isIncreasing) && (this.in > this.Resistance15))) { m = this.m1415; b = this.b1415; } else if (((isIncreasing) && (this.in < this.Resistance16)) || ((!isIncreasing) && (this.in > this.Resistance16))) { m = this.m1516; b = this.b1516; } else if (((isIncreasing) && (this.in < this.Resistance17)) || ((!isIncreasing) && (this.in > this.Resistance17))) { m = this.m1617; b = this.b1617; } else if (((isIncreasing) && (this.in < this.Resistance18)) || ((!isIncreasing) && (this.in > this.Resistance18))) { m = this.m1718; b = this.b1718; } else if (((isIncreasing) && (this.in < this.Resistance19)) || ((!isIncreasing) && (this.in > this.Resistance19))) { m = this.m1819; b = this.b1819; } else if (((isIncreasing) && (this.in < this.Resistance20)) || ((!isIncreasing) && (this.in > this.Resistance20))) { m = this.m1920; b = this.b1920; } else if (((isIncreasing) && (this.in < this.Resistance21)) || ((!isIncreasing) && (this.in > this.Resistance21))) { m = this.m2021; b = this.b2021; } else if (((isIncreasing) && (this.in < this.Resistance22)) || ((!isIncreasing) && (this.in > this.Resistance22))) { m = this.m2122; b = this.b2122; } else if (((isIncreasing) && (this.in < this.Resistance23)) || ((!isIncreasing) && (this.in > this.Resistance23))) { m = this.m2223; b = this.b2223; } else if (((isIncreasing) && (this.in < this.Resistance24)) || ((!isIncreasing) && (this.in > this.Resistance24))) { m = this.m2324; b = this.b2324; } else if (((isIncreasing) && (this.in < this.Resistance25)) || ((!isIncreasing) && (this.in > this.Resistance25))) { m = this.m2425; b = this.b2425; } else if (((isIncreasing) && (this.in < this.Resistance26)) || ((!isIncreasing) && (this.in > this.Resistance26))) { m = this.m2526; b = this.b2526; } else if (((isIncreasing) && (this.in < this.Resistance27)) || ((!isIncreasing) && (this.in > this.Resistance27))) { m = this.m2627; b = this.b2627; } else if (((isIncreasing) && (this.in < this.Resistance28)) || ((!isIncreasing) && (this.in > this.Resistance28))) { m = this.m2728; b = this.b2728; } else if (((isIncreasing) && (this.in < this.Resistance29)) || ((!isIncreasing) && (this.in > this.Resistance29))) { m = this.m2829; b = this.b2829; } else if (((isIncreasing) && (this.in < this.Resistance30)) || ((!isIncreasing) && (this.in > this.Resistance30))) { m = this.m2930; b = this.b2930; } else if (((isIncreasing) && (this.in < this.Resistance31)) || ((!isIncreasing) && (this.in > this.Resistance31))) { m = this.m3031; b = this.b3031; } else if (((isIncreasing) && (this.in >= this.Resistance31)) || ((!isIncreasing) && (this.in <= this.Resistance31))) { m = this.m3132; b = this.b3132; }

    // With m12 = 0.5 and b12 = -50 as above, an input of 150 falls below Resistance2 = 200, takes
    // the first segment, and returns 0.5 * 150 - 50 = 25.
    return m * this.in + b;
  }

  /**
   * Instance setup: runs the base class setup, then tags the type and clears any pending rebuild.
   */
  public void _iInit()
  {
    super._iInit();
    // Stores this component's type constant in the inherited type field.
    super.type = KitConst.typeTempTable;

    this.onChange = 0;
  }

  /**
   * Static setup for the shared slot name buffer, run once for the class rather than per instance;
   * the buffer must be sized before the stream is bound to it.
   */
  public static void _sInit()
  {
    bufSlotName._iInit(16);
    slotName._iInit(bufSlotName);
  }
}
