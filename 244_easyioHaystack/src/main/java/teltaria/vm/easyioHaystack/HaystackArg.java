/*
 * Data record passed to the library calls: three int slots, string buffers made with sizes 32, 32,
 * 64 and 4096, and an int return code.
 */
package teltaria.vm.easyioHaystack;

public class HaystackArg
{
	public int ia;
	public int ib;
	public int ic;
	public teltaria.vm.StrRef sa32 = teltaria.vm.StrRef.make(32);
	public teltaria.vm.StrRef sb32 = teltaria.vm.StrRef.make(32);
	public teltaria.vm.StrRef sa64 = teltaria.vm.StrRef.make(64);
	public teltaria.vm.StrRef sa4096 = teltaria.vm.StrRef.make(4096);
	public int ret;

	public HaystackArg() {}

	public void _iInit() {}


}
