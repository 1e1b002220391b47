/*
 * _iInit adds nothing beyond fcData. out is a fixed sixteen-entry array, and numOuts, dOn and ovfl
 * are bytes, unlike the int slots of the control kit's LSeq.
 */
package teltaria.vm.easyioFCHVAC;

import teltaria.vm.easyioFC.fcData;

/**
 * Record exchanged with fcAccess_n for LSeq: in, inMin, inMax and numOuts go to the controller;
 * the sixteen outputs, dOn, ovfl and delta come back.
 */
public class LSeqData extends fcData
{
  public float in;
  public float inMin;
  public float inMax;
  public byte numOuts;
  public float delta;
  public byte dOn;
  public byte ovfl;
  public byte[] out = new byte[16];

  public void _iInit()
  {
    super._iInit();
  }
}
