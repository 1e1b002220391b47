/*
 * Plain holder of float fields with no behavior; its constructor and _iInit are empty.
 */
package teltaria.vm.easyioHvac;

public class sPID {
	public float x;
	public float y;
	public float feedforward;
	public float sp;
	public float tr;
	public float ymax;
	public float ymin;
	public float actionVal;

	public sPID()
	{
	}
	public void _iInit()
	{
	}

}
