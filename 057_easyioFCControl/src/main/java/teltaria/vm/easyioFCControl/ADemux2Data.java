/*
 * Record exchanged with fcAccess_n for ADemux2: the component writes in and sel and reads out1 and
 * out2 back.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

//////////////////////////////////////////////////////////////////
//
//  ADemux2Data - fcData for ADemux2 component
//
//////////////////////////////////////////////////////////////////
public class ADemux2Data extends fcData
{
	public float out1;
	public float out2;
	public float in;
	public byte sel;
  @java.lang.Override
  public void _iInit()
	{
    super._iInit();
  }
}
