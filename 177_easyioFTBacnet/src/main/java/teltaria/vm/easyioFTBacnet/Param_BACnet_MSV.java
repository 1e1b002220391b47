/*
 * Plain carrier of public fields with no logic: an instance number, a name, an output, state text,
 * sixteen int inputs in1 to in16, and relDefault, outOfService and maxState, read and written
 * directly by callers.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.StrRef;

public class Param_BACnet_MSV
{
	public int instNumber;
	
	public StrRef name;
	
	public int out;
	
	public StrRef stateText;
	
	public int in1;
	public int in2;
	public int in3;
	public int in4;
	public int in5;
	public int in6;
	public int in7;
	public int in8;
	public int in9;
	public int in10;
	public int in11;
	public int in12;
	public int in13;
	public int in14;
	public int in15;
	public int in16;
	public int relDefault;
	public int outOfService;
	public int maxState;
	
	
	// instance initializer; nothing to set up
	public void _iInit() {}
	
}
