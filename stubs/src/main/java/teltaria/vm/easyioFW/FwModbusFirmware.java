package teltaria.vm.easyioFW;

import teltaria.vm.easyioFG.FgModbusFirmware;
import teltaria.vm.easyioFGModbus.ParamModbusMaster;

/**
 * Stands in for the controller's firmware Modbus master stacks on FW boards (CallFunc 151-177 TCP,
 * 178-205 serial RTU, 68-93, 218-219 and 256 gateway, as easyioFWModbus.MbTCP, MbSerial and
 * MbGateway name them): it is not the firmware. The FW calls carry no network index (a board has
 * one network a stack), so each call is handed to the FG stand-in, {@link FgModbusFirmware}, with
 * this stack's network in i0 and the call's own values one place on; the slaves are its register
 * banks. Subscribing sends the function code before the address, where the FG call has them the
 * other way round. The time per cycle is not measured: it reads 0.
 */
final class FwModbusFirmware
{
  static final int TCP = 0, SERIAL = 1, GATEWAY = 2;
  static final int[] nets = {-1, -1, -1};
  static final ParamModbusMaster fgParam = new ParamModbusMaster();

  private FwModbusFirmware() {}

  static synchronized int call(int id, Object param)
  {
    ParamModbusMaster p = (ParamModbusMaster)param;
    int kind, fg;
    if (id >= 151 && id <= 173) { kind = TCP; fg = id - 106; }
    else if (id == 174 || id == 175 || id == 176) { kind = TCP; fg = id + 41; }
    else if (id >= 178 && id <= 202) { kind = SERIAL; fg = id - 84; }
    else if (id == 203 || id == 204) { kind = SERIAL; fg = id + 17; }
    else if ((id >= 68 && id <= 93) || id == 218 || id == 219) { kind = GATEWAY; fg = id; }
    else if (id == 177 || id == 205 || id == 256) { p.i0 = 0; p.i1 = 0; p.i2 = 0; p.res = 0; return 0; }
    else return -1;
    int first = kind == TCP ? 45 : kind == SERIAL ? 94 : 68;
    if (fg == first)
    {
      p.res = net(kind, first);
      return 0;
    }
    fgParam.i0 = net(kind, first);
    fgParam.i1 = p.i0; fgParam.i2 = p.i1; fgParam.i3 = p.i2; fgParam.i4 = p.i3; fgParam.i5 = p.i4; fgParam.i6 = p.i5;
    int subscribe = kind == TCP ? 62 : kind == SERIAL ? 113 : 88;
    if (fg == subscribe) { fgParam.i3 = p.i3; fgParam.i4 = p.i2; }
    fgParam.addr = p.addr;
    fgParam.f0 = p.f0;
    FgModbusFirmware.call(fg, fgParam);
    if (fg == first + 1 && fgParam.res == 0) nets[kind] = -1;
    p.res = fgParam.res;
    p.f0 = fgParam.f0;
    p.version = fgParam.version;
    return 0;
  }

  /** This stack's one network, registered with the FG stand-in on first use. */
  static int net(int kind, int registerId)
  {
    if (nets[kind] < 0)
    {
      FgModbusFirmware.call(registerId, fgParam);
      nets[kind] = fgParam.res;
    }
    return nets[kind];
  }
}
