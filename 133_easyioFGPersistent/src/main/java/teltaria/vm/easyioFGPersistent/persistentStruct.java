/*
 * Carries one shared-memory request and its result to native calls.
 */
package teltaria.vm.easyioFGPersistent;

public class persistentStruct
{
  public int readwrite;
  public int startaddr;
  public int length;
  public byte[] data;
  public int res;
  public void _iInit(){}
}
