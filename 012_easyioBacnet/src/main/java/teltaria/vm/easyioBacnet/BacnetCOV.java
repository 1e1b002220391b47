/*
 * Holds a float data value and an int Changed flag.
 */
package teltaria.vm.easyioBacnet;

public class BacnetCOV
{
  public float data;
  public int Changed;
  
  public BacnetCOV() {}
  
  public void _iInit() {}
}
