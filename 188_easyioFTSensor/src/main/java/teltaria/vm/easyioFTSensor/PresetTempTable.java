/*
 * Converts an input value, which the table calls a resistance, into a temperature by piecewise
 * linear interpolation over 32 points read from TempTableConst for the chosen tableType and unit.
 * getLinearConst turns each pair of neighbouring points into a line y = m·x + b and stores it in
 * the parallel arrays m and b. getOutput picks the line whose span holds in and evaluates it.
 * start and changed tie these together: they rebuild the lines when tableType or unit may differ,
 * and they set out to the line's value plus offset. The lines must be built before getOutput runs,
 * because getOutput only reads them.
 */
package teltaria.vm.easyioFTSensor;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class PresetTempTable
  extends Component
{
////////////////////////////////////////////////////////////////
// slots
////////////////////////////////////////////////////////////////

  public static StrRef tempUnit;
  
  /**
   * Stored as a byte but always read masked with 0xff, so it ranges 0–255. Together with tableType
   * it selects the table temperatures.
   */
  public byte unit;
  /**
   * Selects the TempTableConst table for both resistances and temperatures. m and b must be
   * rebuilt after it changes, which changed() does.
   */
  public int tableType;

  /* Linear Equations (y = mx + b) for Thermistor */
  public float[] m = new float[31];
  public float[] b = new float[31];
  public float out;
  /**
   * The x of the selected line, and the value compared against the table resistances to choose
   * that line.
   */
  public float in;
  /**
   * Added after interpolation, so it shifts out without affecting which segment is chosen.
   */
  public float offset;

  /**
   * Shared by all instances. _sInit sizes it to 16 and wraps it in slotName.
   */
  public static Buf bufSlotName = new Buf();
  public static BufOutStream slotName = new BufOutStream();
  public static int maxSlot = 0;
  public long delayTimer;
  public byte onChange;


  /**
   * Builds the lines first because getOutput only reads m and b. Without this step the arrays'
   * zero defaults would make out equal to offset.
   */
  public void start() {
          getLinearConst();
          this.setFloat(KitConst.slotPresetTempTable_out, getOutput() + offset);
  }

  public void execute() {

  }

  public void changed(Slot slot) {
      super.changed(slot);
      // A change to in or offset only moves the point along the existing lines, so the
      // coefficients are reused. A change to out matches none of the four names, so writing out
      // here never reaches either branch.
      if(Str_n.equals(slot.name, KitConst.str0, Sys.context) != 0 || Str_n.equals(slot.name, KitConst.str1, Sys.context) != 0) {
            this.setFloat(KitConst.slotPresetTempTable_out, getOutput() + offset);
      } else if(Str_n.startsWith(slot.name, KitConst.str2, Sys.context) != 0 || Str_n.startsWith(slot.name, KitConst.str3, Sys.context) != 0) {
           // tableType and unit both feed the table lookups, so the lines are rebuilt before out
           // is recomputed. These two names are matched by prefix, not exactly.
           getLinearConst();
           this.setFloat(KitConst.slotPresetTempTable_out, getOutput() + offset);
      }
  } //eof changed()

  /**
   * Fills m[i-1] and b[i-1] from table points i and i+1 for i = 1..31, so point 32 is read but
   * never starts a segment. Example: points (R=100, T=0) and (R=200, T=10) give m = 10/100 = 0.1
   * and b = 0 − 0.1·100 = −10, so in = 150 maps to 5.
   */
  public void getLinearConst() {
      int i = 0;
      /* Slope and offset of the line between each pair of neighbouring table points */
    for (i = 1; i < 32; i++) {
        float initPresetTemp = TempTableConst.getPresetTemp(i, unit & 0xff, tableType);//Init Temperature
        float initPresetRes = TempTableConst.getPresetRes(i, tableType);//Init Resistor Value

        float nextPresetTemp = TempTableConst.getPresetTemp(i + 1, unit & 0xff, tableType);//Next Temperature
        float nextPresetRes = TempTableConst.getPresetRes(i + 1, tableType);//Next ResistorVal
        // If two neighbouring resistances are equal, the float division below yields Infinity or
        // NaN instead of throwing, and that value flows on into out.
        float deltaVal = nextPresetRes - initPresetRes;//Need error handle...b/c might return 0 value

        m[i- 1] = ((nextPresetTemp - initPresetTemp) / deltaVal);
        // The intercept makes the line pass exactly through the first point; the slope then
        // carries it through the second.
        b[i- 1] = initPresetTemp - (m[i- 1] * initPresetRes);
    }
  }

  /**
   * Scans table points 2..31 in order and takes the first whose resistance in has not yet reached,
   * then evaluates that segment's line. Values before point 2 use segment 0, and values at or past
   * point 31 use segment 30, so inputs outside the table are extrapolated from the end lines.
   */
  public float getOutput() {
      // These stay zero only when in is NaN, which fails every comparison; the result is still
      // NaN, because 0·NaN is NaN.
      float m_const = 0.0F;
      float b_const = 0.0F;
      boolean descendingRes = false;

      // True when resistance rises from point 1 to point 2, and every comparison below flips with
      // it. The chain finds the bracketing segment only if the resistances keep this direction
      // across all points.
      descendingRes = TempTableConst.getPresetRes(2, tableType) > TempTableConst.getPresetRes(1, tableType);

      // Example with rising resistances R(2)=200 and R(3)=300: in = 250 fails in < 200, passes in
      // < 300, and takes m[1], b[1], the line from point 2 to point 3. A value equal to a table
      // resistance fails the strict test and takes the next segment, which meets the previous one
      // at that point.
      if ((descendingRes && in < TempTableConst.getPresetRes(2, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(2, tableType))) {
          //Value lies before the second table point
          //->(use the first line segment)
          m_const = m[0];
          b_const = b[0];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(3, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(3, tableType))) {
          m_const = m[1];
          b_const = b[1];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(4, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(4, tableType))) {
          m_const = m[2];
          b_const = b[2];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(5, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(5, tableType))) {
          m_const = m[3];
          b_const = b[3];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(6, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(6, tableType))) {
          m_const = m[4];
          b_const = b[4];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(7, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(7, tableType))) {
          m_const = m[5];
          b_const = b[5];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(8, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(8, tableType))) {
          m_const = m[6];
          b_const = b[6];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(9, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(9, tableType))) {
          m_const = m[7];
          b_const = b[7];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(10, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(10, tableType))) {
          m_const = m[8];
          b_const = b[8];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(11, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(11, tableType))) {
          m_const = m[9];
          b_const = b[9];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(12, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(12, tableType))) {
          m_const = m[10];
          b_const = b[10];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(13, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(13, tableType))) {
          m_const = m[11];
          b_const = b[11];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(14, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(14, tableType))) {
          m_const = m[12];
          b_const = b[12];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(15, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(15, tableType))) {
          m_const = m[13];
          b_const = b[13];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(16, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(16, tableType))) {
          m_const = m[14];
          b_const = b[14];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(17, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(17, tableType))) {
          m_const = m[15];
          b_const = b[15];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(18, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(18, tableType))) {
          m_const = m[16];
          b_const = b[16];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(19, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(19, tableType))) {
          m_const = m[17];
          b_const = b[17];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(20, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(20, tableType))) {
          m_const = m[18];
          b_const = b[18];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(21, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(21, tableType))) {
          m_const = m[19];
          b_const = b[19];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(22, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(22, tableType))) {
          m_const = m[20];
          b_const = b[20];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(23, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(23, tableType))) {
          m_const = m[21];
          b_const = b[21];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(24, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(24, tableType))) {
          m_const = m[22];
          b_const = b[22];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(25, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(25, tableType))) {
          m_const = m[23];
          b_const = b[23];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(26, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(26, tableType))) {
          m_const = m[24];
          b_const = b[24];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(27, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(27, tableType))) {
          m_const = m[25];
          b_const = b[25];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(28, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(28, tableType))) {
          m_const = m[26];
          b_const = b[26];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(29, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(29, tableType))) {
          m_const = m[27];
          b_const = b[27];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(30, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(30, tableType))) {
          m_const = m[28];
          b_const = b[28];
      } else if ((descendingRes && in < TempTableConst.getPresetRes(31, tableType))
              || (!descendingRes && in > TempTableConst.getPresetRes(31, tableType))) {
          m_const = m[29];
          b_const = b[29];
      } else if ((descendingRes && in >= TempTableConst.getPresetRes(31, tableType))
              || (!descendingRes && in <= TempTableConst.getPresetRes(31, tableType))) {
          // Covers in above point 31 when resistance rises, or below it when it falls, by
          // extrapolating along the line through points 31 and 32.
          m_const = m[30];
          b_const = b[30];
      }

      // Returns the line value only; start and changed add offset.
      return (m_const * in) + b_const;
  }

  /**
   * Runs the base component's setup, tags the instance with its reflection type, and resets unit,
   * tableType and onChange to zero. m and b keep their allocated zeros until getLinearConst fills
   * them.
   */
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typePresetTempTable;
    unit = 0;
    tableType = 0;
    onChange = 0;
  }

  /**
   * Sizes the class-wide slot-name buffer to 16 bytes, then binds the output stream to it, so the
   * buffer exists before the stream uses it. JsvmBootstrap.bootstrap calls this method.
   */
  public static void _sInit()
  {
    bufSlotName._iInit(16);
    slotName._iInit(bufSlotName);
  }

}
