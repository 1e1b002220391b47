/*
 * Groups eight public float fields without logic; _iInit is empty, so each field starts at zero.
 */
package teltaria.vm.easyioFWHvac;

public class  sPID
{
	public float x;
	
	public float y;
	
	public float sp;
	
	public float feedforward;
	
	public float ymin;
	
	public float ymax;
	
	public float tr;

	public float actionVal;

	public void _iInit() {}

}
