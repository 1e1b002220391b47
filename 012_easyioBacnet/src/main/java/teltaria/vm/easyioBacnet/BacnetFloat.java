/*
 * Holds a single float data value; _iInit does nothing.
 */
package teltaria.vm.easyioBacnet;

public class BacnetFloat
{
  public float data;
  
  public BacnetFloat() {}
  
  public void _iInit() {}
}
