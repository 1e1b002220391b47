/*
 * Holds a single byte data value; _iInit does nothing.
 */
package teltaria.vm.easyioBacnet;

public class BacnetBool
{
  public byte data;
  
  public BacnetBool() {}
  
  public void _iInit() {}
}
