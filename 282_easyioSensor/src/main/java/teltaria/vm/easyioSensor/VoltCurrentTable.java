/*
 * Converts an input value to an output through an eleven-point piecewise-linear table, then adds
 * an offset. getLinearConst turns the in/out point pairs into a slope and intercept per segment,
 * and getOutput picks a segment for the current input and applies it. changed either refreshes the
 * output at once or arms a delayed recompute that execute finishes once the deadline passes. The
 * table can be loaded from presets by type, using findProp to locate numbered slots by name
 * through a static buffer that all instances share.
 */
package teltaria.vm.easyioSensor;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.BufOutStream;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class VoltCurrentTable extends Component
{

  public void start()
  {
    // Constants must exist before getOutput reads them, so they are computed first.
    getLinearConst();
    setFloat(KitConst.slotVoltCurrentTable_out, getOutput() + offset);
  }

  public void changed(Slot Prop)
  {
    super.changed(Prop);
    // A slot named exactly KitConst.str0 or KitConst.str1 only refreshes the output from the
    // current constants. Any other slot, except those named exactly str6 or str0, arms the delayed
    // recompute below.
    if (Str_n.equals(Prop.name, KitConst.str0, Sys.context) != 0 || Str_n.equals(Prop.name, KitConst.str1, Sys.context) != 0 )
    {
      setFloat(KitConst.slotVoltCurrentTable_out, getOutput() + offset);
    }
    else if (Str_n.equals(Prop.name, KitConst.str6, Sys.context) == 0 && Str_n.equals(Prop.name, KitConst.str0, Sys.context) == 0)
    {
      // table points changed: recompute the constants after a delay
      onChange = 1;
      // Each further change moves the deadline to 500,000,000 ticks after the latest one, so a
      // burst of edits triggers one recompute.
      delayTimer = Sys_n.ticks(Sys.context) + 500000000L;
    }
  }

  public void execute()
  {
    boolean timesUp = Sys_n.ticks(Sys.context) > delayTimer;
    // Both the armed flag and an expired deadline are needed. Clearing the flag first makes the
    // recompute run once per armed change.
    if ((onChange != 0) && timesUp)
    {
      onChange = 0;
      getLinearConst();
      setFloat(KitConst.slotVoltCurrentTable_out, getOutput() + offset);

    }
  }



  public void getTable(int typeTemp)
  {
    // Sets the tableType slot before loading, because getPresetTable reads that field to choose
    // the preset.
    setInt(KitConst.slotVoltCurrentTable_tableType, typeTemp);
    getPresetTable();

  }



  public void setOut(int area, float value)
  {
    // Looks up the numbered table slot (str6 followed by the area number) and writes it only if it
    // exists. An out-of-range area is silently ignored.
    Slot prop = findProp(KitConst.str6, area);
    boolean validSlot = prop != null;

    if (validSlot)
    {
      setFloat(prop, value);
    }

  }

  public void setIn(int area, float value)
  {
    Slot prop = findProp(KitConst.str0, area);
    boolean validSlot = prop != null;

    if (validSlot)
    {
      setFloat(prop, value);
    }
  }

  public void restoreDefault()
  {
    getPresetTable();
  }

  public void getPresetTable()
  {
    boolean validType = tableType >= 0;
    // Only preset types 0 and 1 are loaded. Any other value leaves the table unchanged.
    if (!validType || tableType > 1)
    {
      return;// just exit. nothing happens
    }
    else
      for (int i = 1; i <= 11; i++)
      {
        setIn(i, TempTableConst.getPresetIn(i, tableType));
        setOut(i, TempTableConst.getPresetOut(i, tableType));
      }
    // The output is refreshed here, but the segment constants are not recomputed in this method.
    setFloat(KitConst.slotVoltCurrentTable_out, getOutput() + offset);
  }

  public Slot findProp(StrRef propName, int area)
  {
    // Builds the name as the prefix, then the area in decimal, then a terminating zero, in the
    // 16-byte static buffer. For example, area 3 appends "3". The buffer is overwritten on every
    // call.
    bufSlotName.clear();
    slotName.print(propName);
    slotName.printInt(area);
    slotName.write(0);
    StrRef searchName = Buf_n.toStr(bufSlotName, Sys.context);
    Slot[] slots = this.type.slots;
    // slotsLen is masked with 0xFF and read as an unsigned byte, giving 0 to 255 slots. If no name
    // matches, the method returns null.
    int numSlots = (this.type.slotsLen & 0xFF);
    for (int i = -1; numSlots > ++i;)
    {
      Slot prop = slots[i];
      if (Str_n.equals(prop.name, searchName, Sys.context) != 0)
      {
        return prop;
      }
    }
    return null;
  }

  public void getLinearConst()
  {
    // Each slope is rise over run between neighbouring points. Two equal neighbouring inputs give
    // an infinite or NaN slope under Java float division.
    this.m12 = (this.out2 - this.out1) / (this.in2 - this.in1);
    this.m23 = (this.out3 - this.out2) / (this.in3 - this.in2);
    this.m34 = (this.out4 - this.out3) / (this.in4 - this.in3);
    this.m45 = (this.out5 - this.out4) / (this.in5 - this.in4);
    this.m56 = (this.out6 - this.out5) / (this.in6 - this.in5);
    this.m67 = (this.out7 - this.out6) / (this.in7 - this.in6);
    this.m78 = (this.out8 - this.out7) / (this.in8 - this.in7);
    this.m89 = (this.out9 - this.out8) / (this.in9 - this.in8);
    this.m0910 = (this.out10 - this.out9) / (this.in10 - this.in9);
    this.m1011 = (this.out11 - this.out10) / (this.in11 - this.in10);
    // The intercept makes each segment pass through its left point. With the defaults, in1=0,
    // out1=0 and m12=10, so b12=0.
    this.b12 = (this.out1 - this.m12 * this.in1);
    this.b23 = (this.out2 - this.m23 * this.in2);
    this.b34 = (this.out3 - this.m34 * this.in3);
    this.b45 = (this.out4 - this.m45 * this.in4);
    this.b56 = (this.out5 - this.m56 * this.in5);
    this.b67 = (this.out6 - this.m67 * this.in6);
    this.b78 = (this.out7 - this.m78 * this.in7);
    this.b89 = (this.out8 - this.m89 * this.in8);
    this.b0910 = (this.out9 - this.m0910 * this.in9);
    this.b1011 = (this.out10 - this.m1011 * this.in10);
  }

  public float getOutput()
  {
    float m = 0.0F;
    float b = 0.0F;
    // The table is treated as ascending or descending according to whether in2 exceeds in1.
    boolean slopeUp = this.in2 > this.in1;
    // The first segment whose upper input the value has not yet reached is chosen. Inputs before
    // in1 extrapolate along segment 1–2, and inputs at or past in10 use segment 10–11,
    // extrapolating beyond in11.
    boolean btw12 = ((slopeUp) && (this.in < this.in2)) || ((!slopeUp) && (this.in > this.in2));
    boolean btw23 = ((slopeUp) && (this.in < this.in3)) || ((!slopeUp) && (this.in > this.in3));
    boolean btw34 = ((slopeUp) && (this.in < this.in4)) || ((!slopeUp) && (this.in > this.in4));
    boolean btw45 = ((slopeUp) && (this.in < this.in5)) || ((!slopeUp) && (this.in > this.in5));
    boolean btw56 = ((slopeUp) && (this.in < this.in6)) || ((!slopeUp) && (this.in > this.in6));
    boolean btw67 = ((slopeUp) && (this.in < this.in7)) || ((!slopeUp) && (this.in > this.in7));
    boolean btw78 = ((slopeUp) && (this.in < this.in8)) || ((!slopeUp) && (this.in > this.in8));
    boolean btw89 = ((slopeUp) && (this.in < this.in9)) || ((!slopeUp) && (this.in > this.in9));
    boolean btw910 = ((slopeUp) && (this.in < this.in10)) || ((!slopeUp) && (this.in > this.in10));
    boolean btw1011 = ((slopeUp) && (this.in >= this.in10)) || ((!slopeUp) && (this.in <= this.in10));
    if (btw12)
    {
      m = this.m12;
      b = this.b12;
    }
    else if (btw23)
    {
      m = this.m23;
      b = this.b23;
    }
    else if (btw34)
    {
      m = this.m34;
      b = this.b34;
    }
    else if (btw45)
    {
      m = this.m45;
      b = this.b45;
    }
    else if (btw56)
    {
      m = this.m56;
      b = this.b56;
    }
    else if (btw67)
    {
      m = this.m67;
      b = this.b67;
    }
    else if (btw78)
    {
      m = this.m78;
      b = this.b78;
    }
    else if (btw89)
    {
      m = this.m89;
      b = this.b89;
    }
    else if (btw910)
    {
      m = this.m0910;
      b = this.b0910;
    }
    else if (btw1011)
    {
      m = this.m1011;
      b = this.b1011;
    }
    // Example with the defaults: in=4.5 fails the tests up to btw45 (4.5 is not below 4) and
    // passes btw56, so the result is 10*4.5+0=45.
    return m * this.in + b;
  }

  public void _iInit()
  {
    super._iInit();
    // The default table maps in 0..10 to out 0..100, a straight gain of 10.
    this.type = KitConst.typeVoltCurrentTable;
    tableType = 0;
    in1 = 0.0F;
    out1 = 0.0F;
    in2 = 1.0F;
    out2 = 10.0F;
    in3 = 2.0F;
    out3 = 20.0F;
    in4 = 3.0F;
    out4 = 30.0F;
    in5 = 4.0F;
    out5 = 40.0F;
    in6 = 5.0F;
    out6 = 50.0F;
    in7 = 6.0F;
    out7 = 60.0F;
    in8 = 7.0F;
    out8 = 70.0F;
    in9 = 8.0F;
    out9 = 80.0F;
    in10 = 9.0F;
    out10 = 90.0F;
    in11 = 10.0F;
    out11 = 100.0F;
    onChange = 0;
  }

  public static void _sInit()
  {
    // Must run before findProp, which needs this 16-byte buffer and its output stream.
    bufSlotName._iInit(16);
    slotName._iInit(bufSlotName);
  }

   public int tableType;
  public float in1;
  public float out1;
  public float in2;
  public float out2;
  public float in3;
  public float out3;
  public float in4;
  public float out4;
  public float in5;
  public float out5;
  public float in6;
  public float out6;
  public float in7;
  public float out7;
  public float in8;
  public float out8;
  public float in9;
  public float out9;
  public float in10;
  public float out10;
  public float in11;
  public float out11;
  public float in;
  public float out;
  public float offset;
  public static Buf bufSlotName = new Buf();
  public static BufOutStream slotName = new BufOutStream();
  public static int maxSlot = 0;
  
  
  /**
   * Tick count after which execute may recompute. It is only meaningful while onChange is nonzero.
   */
  public long delayTimer;
  public byte onChange;
  public long outDelay;

  public float m01;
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
  public float b01;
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




}
