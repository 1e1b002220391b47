/*
 * Record exchanged with fcAccess_n for ASW: the component writes in1, in2 and s1 and reads out
 * back.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

//////////////////////////////////////////////////////////////////
//
//  ASWData - fcData for ASW component
//
//////////////////////////////////////////////////////////////////
public class ASWData extends fcData
{
	public float out;
	public float in1;
	public float in2;
	public byte s1;
  @java.lang.Override
  public void _iInit()
	{
    super._iInit();
  }
}
