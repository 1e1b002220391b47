package teltaria.vm.easyioHaystack;

/**
 * Field suffixes match the limits Haystack copies with, such as sa4096 with 4096.
 */
public class HaystackArg
{
	public int ia;
	public int ib;
	public int ic;
	public teltaria.vm.StrRef sa32;
	public teltaria.vm.StrRef sb32;
	public teltaria.vm.StrRef sa64;
	public teltaria.vm.StrRef sa4096;
	public int ret;

	public HaystackArg() {}

	public void _iInit() {}


}
