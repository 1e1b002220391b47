/*
 * Declares an empty class whose _iInit does nothing.
 */
package teltaria.vm.easyioBacnet;

public class Bacnet
{
  public void _iInit() {}
}
