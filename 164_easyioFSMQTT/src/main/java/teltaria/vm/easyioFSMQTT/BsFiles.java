/*
 * Record handed to a native call: directory path and interval go in, and loadStatusFiles reads
 * names afterwards.
 */
package teltaria.vm.easyioFSMQTT;

import teltaria.vm.StrRef;

public class BsFiles
{
  public void _iInit() { }
  public StrRef path;
  public int interval;
  public StrRef names;
}
