/*
 * Carries the query into, and the answer out of, native lookup calls.
 */
package teltaria.vm.easyioFWEnergy;

import teltaria.vm.StrRef;

public class Param_Dns_Ip
{
	public StrRef Out;
	public void _iInit()
	{
	}
}
