/*
 * Holds the drive values passed to and from the native store through its fcData base.
 * Drive.writeData fills the input, scale, hysteresis, feedback and travel-time fields, and
 * Drive.execute reads the open, close and current-position fields.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

//驱动器输出组件参数
public class DriveData
    extends fcData
{
    public byte DriveFeedback;
    public byte DriveOpenState;
    public byte DriveCloseState;
    public byte m_DriveStatus;
    public byte m_DriveCheck;
    public short DriveTravelTime;
    public short DriveCurrentPos;
    public short m_DrivePos;
    public short m_DriveCurrentPos;
    public short m_DriveTrueEndPos;
    public int m_Timer;
    public float DriveAIInput;
    public float DriveFBInput;
    public float DriveHighScale;
    public float DriveLowScale;
    public float DriveHystr;
    public float m_DrivePrevValue;

    /**
     * Defers to fcData only, so every field declared here keeps Java's zero default.
     */
    public void _iInit()
    {
        super._iInit();
    }
}
