/*
 * Plain record of one broker's name, errno and msg text as parsed from a status file, held in
 * buffers of 32, 16 and 128 bytes. MQTTService keeps a pool of these, clears and refills it on
 * each refresh, and copies the parsed tempStatus into an entry with copy. print writes the three
 * labelled lines to Sys.out.
 */
package teltaria.vm.easyioFSMQTT;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Sys;

public class StatusObj
{
  public StatusObj()
  {
    name = new Buf();
    errno = new Buf();
    msg = new Buf();
  }
  
  public void _iInit()
  {
    name._iInit(32);
    errno._iInit(16);
    msg._iInit(128);
  }
  /**
   * StatusObj.clear
   */
  public void clear()
  {
    name.clear();
    errno.clear();
    msg.clear();
  }
  /**
   * StatusObj.copy
   */
  public void copy(StatusObj s)
  {
    // A null source leaves this entry unchanged.
    if (s != null)
    {
      name.copyFromBuf(s.name);
      errno.copyFromBuf(s.errno);
      msg.copyFromBuf(s.msg);
    }
  }
  /**
   * StatusObj.print
   */
  public void print()
  {
    Sys.out.print(KitConst.nameLabel).print(Buf_n.toStr(name, Sys.context)).nl();
    Sys.out.print(KitConst.errnoLabel).print(Buf_n.toStr(errno, Sys.context)).nl();
    Sys.out.print(KitConst.msgLabel).print(Buf_n.toStr(msg, Sys.context)).nl();
  }
  
  public Buf name;
  public Buf errno;
  public Buf msg;
}
