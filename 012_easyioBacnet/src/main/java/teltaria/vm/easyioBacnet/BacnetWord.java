/*
 * Holds a single short data value; _iInit does nothing.
 */
package teltaria.vm.easyioBacnet;

public class BacnetWord
{
  public short data;
  
  public BacnetWord() {}
  
  public void _iInit() {}
}
