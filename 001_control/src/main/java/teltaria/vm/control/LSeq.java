/*
 * execute recomputes every slot on each scan from in, inMin, inMax and numOuts, and writes delta,
 * dOn and the outputs through setFloat, setInt and setBool. No state is kept between scans. _iInit
 * sets the range to 0..100 with all sixteen outputs in use.
 */
package teltaria.vm.control;

import teltaria.vm.sys.Component;

/**
 * Sequences up to 16 outputs from an analog input: the range inMin..inMax is split into numOuts
 * steps of delta, and one output more is on for each step the input reaches (out1 first). dOn counts
 * the outputs on; ovfl is set while the input is above inMax.
 */
public class LSeq extends Component
{
  public float in;
  public float inMin;
  public float inMax;
  public int numOuts;
  public float delta;
  public int dOn;
  public byte out1;
  public byte out2;
  public byte out3;
  public byte out4;
  public byte out5;
  public byte out6;
  public byte out7;
  public byte out8;
  public byte out9;
  public byte out10;
  public byte out11;
  public byte out12;
  public byte out13;
  public byte out14;
  public byte out15;
  public byte out16;
  public byte ovfl;

  public void execute()
  {
    // numOuts is clamped to 0..16. A negative count gives no steps, and a larger one still drives
    // only the sixteen slots.
    int n = Math.max(0, Math.min(16, numOuts));
    float d = n > 0 ? (inMax - inMin) / n : 0;
    int on = 0;
    // A d of 0 or less leaves every output off; that happens with no outputs or when inMax is not
    // above inMin. Example: inMin 0, inMax 100 and numOuts 4 give delta 25. An in of 60 gives
    // floor(2.4) = 2 outputs on, and an in of 100 or more gives all 4.
    if (d > 0) on = (int)Math.max(0, Math.min(n, Math.floor((in - inMin) / d)));
    setFloat(KitConst.slotLSeq_delta, d);
    setInt(KitConst.slotLSeq_dOn, on);
    // out1..out16 are consecutive slots
    for (int i = 0; i < 16; i++)
      setBool(type.slots[(KitConst.slotLSeq_out1.id & 0xff) + i], (byte)(i < on ? 1 : 0));
    // ovfl compares the raw input with inMax regardless of numOuts, so it is set even when no
    // outputs are configured.
    setBool(KitConst.slotLSeq_ovfl, (byte)(in > inMax ? 1 : 0));
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeLSeq;
    inMin = 0.0f;
    inMax = 100;
    numOuts = 16;
  }
}
