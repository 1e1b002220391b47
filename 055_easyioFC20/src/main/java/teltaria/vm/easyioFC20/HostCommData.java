/*
 * Transfer record that HostComm fills and exchanges, adding down and timeOut to fcData.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.easyioFC.fcData;

public  class HostCommData extends fcData {

    public byte down;
    public short timeOut;
    

public void  _iInit()
{
super._iInit();
}
}
