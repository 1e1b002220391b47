/*
 * Plain argument holder with public fields; _iInit sets none of them, so each call overwrites only
 * the fields it needs.
 */
package teltaria.vm.easyioFT;

/**
 * Argument block of the DNS calls 77 and 78: paramType picks the item (0 read, 1 request,
 * 2 state, 3 status, 5 result), i1 carries a number and str1 a host name or an address.
 */
public class ftdns_params
{
  public int paramType;
  public int i1;
  public teltaria.vm.StrRef str1;

  public void _iInit()
  {
  }
}
