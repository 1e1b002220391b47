package teltaria.vm.easyioFWBacnet;

public class BufStackTest
{
  public short priority;
  public byte skipNull;
  
/**
 * Nothing to set; fields start at zero.
 */
public void _iInit()
{
}
}
