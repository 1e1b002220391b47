/*
 * _iInit adds nothing to fcData's setup. The threshold and out arrays are fixed at four entries
 * each, created zero-filled with the object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

/**
 * Record exchanged with fcAccess_n for ReheatSeq: in, enable, hysteresis and the four thresholds
 * go to the controller, the four outputs and dOn come back.
 */
public class ReheatSeqData extends fcData
{
  public float in;
  public byte enable;
  public float hysteresis;
  public float[] threshold = new float[4];
  public byte[] out = new byte[4];
  public byte dOn;

  public void _iInit()
  {
    super._iInit();
  }
}
