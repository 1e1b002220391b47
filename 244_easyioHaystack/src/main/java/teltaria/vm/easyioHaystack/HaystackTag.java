/*
 * Base for components published to the Haystack native layer. start finds the first
 * HaystackNetwork in the app and asks it for a database update. doUpdateDb receives the network or
 * null and reserves or releases the native slot compIdx. It then runs on_update_db, errorCheck and
 * on_error_check in that order. Only when the status equals str910 does it call on_init_sm and
 * send the name, path and mark. stop releases compIdx, and changes to config slots schedule
 * another update.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public abstract class HaystackTag
  extends Component
{
  /**
   * One helper instance shared by every tag, given its storage in _sInit.
   */
  public static HaystackUtil util = new HaystackUtil();

  public void start()
  {
    super.start();

    cNet = getNetwork();

    if (cNet == null)
    {
      errorCheck();
      return;
    }

    cNet.setUpdateDb();
  }

  public abstract void on_init_sm();

  public abstract void on_stop();

  public abstract void on_error_check();

  public abstract void on_update_db();

  public void stop()
  {
    on_stop();

    if (compIdx != -1)
    {
      Haystack.unsubs_comp(compIdx);
    }
    super.stop();
  }

  public void doUpdateDb(HaystackNetwork netw)
  {
    cNet = netw;

    if (cNet != null)
    {
      // A slot is subscribed once and kept across updates while a network exists. Losing the
      // network releases it and resets compIdx to -1.
      if (compIdx == -1)
      {
        compIdx = Haystack.subs_comp();
      }
    }
    else
    {
      if (compIdx != -1)
      {
        Haystack.unsubs_comp(compIdx);
      }
      compIdx = -1;
    }

    on_update_db();
    errorCheck();
    // on_error_check runs last, so its setStatus decides what isOk sees.
    on_error_check();
    if (isOk() != 0)
    {

      on_init_sm();
      Haystack.set_comp(compIdx, objType, Buf_n.toStr(finName, Sys.context), Buf_n.toStr(finPath, Sys.context));

      Haystack.set_mark(compIdx, Buf_n.toStr(mark, Sys.context));
    }
  }

  public void setProp(int row, StrRef value)
  {
    Haystack.set_prop(compIdx, row, value);
  }

  public void setStatus(StrRef value)
  {
    // The status is copied and changed() is fired only when the value differs, so repeated checks
    // with the same result fire nothing.
    if (Str_n.equals(Buf_n.toStr(status, Sys.context), value, Sys.context) == 0)
    {
      status.copyFromStr(value);
      changed(KitConst.slotHaystackTag_status);
    }
  }

  public byte isOk()
  {
    return Str_n.equals(Buf_n.toStr(status, Sys.context), KitConst.str910, Sys.context);
  }

  public void errorCheck()
  {
    if (cNet == null)
    {
      setStatus(KitConst.str911);
      return;
    }

    if (cNet.isOk() == 0)
    {
      setStatus(Buf_n.toStr(cNet.status, Sys.context));
      return;
    }

    if (compIdx == -1)
    {
      setStatus(KitConst.str912);
      return;
    }
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    // any config change other than the status slot triggers a database update
    if (compIdx != -1)
    {

      if (slot.name != KitConst.str909)
      {

        if (slot.isConfig() != 0)
        {

          cNet.setUpdateDb();
          return;
        }
      }
    }
  }

  public HaystackNetwork getNetwork()
  {
    // Linear scan over every app component; the first HaystackNetwork in index order is returned.
    Component[] comp = Sys.app.comps;
    int len = Sys.app.compsLen;
    for (int i = 0; i < len; i++)
    {
      Component c = comp[i];

      if (c != null)
      {

        if (c.type.is(KitConst.typeHaystackNetwork) != 0)
        {
          return (HaystackNetwork)c;
        }
      }
    }

    return null;
  }

  public HaystackNetwork cNet;

  public int objType;

  public Component par;

  /**
   * -1 means no native slot is held.
   */
  public int compIdx;

  public Buf finName = new Buf();
  public Buf finPath = new Buf();

  public Buf lastStatus = new Buf();

  public Buf status = new Buf();
  /**
   * 64-byte text sent through Haystack.set_mark after each successful update.
   */
  public Buf mark = new Buf();

  public void _iInit()
  {
    super._iInit();

    super.type = KitConst.typeHaystackTag;

    status._iInit(32);
    status.copyFromStr(KitConst.str913);

    mark._iInit(64);
    mark.copyFromStr(KitConst.str914);

    cNet = null;
    objType = 0;
    par = null;

    compIdx = -1;

    finName._iInit(32);
    finName.copyFromStr(KitConst.str913);

    finPath._iInit(64);
    finPath.copyFromStr(KitConst.str913);

    lastStatus._iInit(32);
  }

  public static void _sInit()
  {
    util._iInit();
  }
}
