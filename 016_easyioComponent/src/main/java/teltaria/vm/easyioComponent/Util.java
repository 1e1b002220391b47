/*
 * Placeholder type with only an empty _iInit and no other members.
 */
package teltaria.vm.easyioComponent;

public class Util {
	public void _iInit()
	{
		
	}
}
