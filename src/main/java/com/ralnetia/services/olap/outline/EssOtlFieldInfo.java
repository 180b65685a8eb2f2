/*
 * Pairs a serializable value with a numeric field type code, and the constructor rejects any value
 * whose class does not fit the code. Four codes accept any value, sixteen need a String, ten a
 * Short, four a Boolean and five an Integer, and any other code throws InstantiationException.
 * Once built, the object only reads back the value, the code or the value's text.
 */
package com.ralnetia.services.olap.outline;

import com.ralnetia.services.olap.outline.exception.EssInvalidOptionException;

import java.io.Serializable;

public class EssOtlFieldInfo implements Serializable
{

    private Serializable Data;

    private long Type;


    // The field type decides which value class is accepted
    public EssOtlFieldInfo(Serializable _Data, long _Type)
                throws InstantiationException
    {
        Type = _Type;
        // Only the low 32 bits of Type are matched, so a long such as 0x80000010L becomes the int
        // 0x80000010 and hits its case.
        switch((int)Type)
        {
        // These codes skip the class check and accept any value, null included.
        case 0x00000000:
        case 0x0000FFFF:
        case 0x80000010:
        case 0x80000020:
            break;

        case 0x00000001:
        case 0x00000080:
        case 0x00004000:
        case 0x00020000:
        case 0x00080000:
        case 0x00100000:
        case 0x00200000:
        case 0x00400000:
        case 0x00800000:
        case 0x01000000:
        case 0x02000000:
        case 0x04000000:
        case 0x08000000:
        case 0x10000000:
        case 0x80000004:
        case 0x80000008:
            if(!(_Data instanceof String))
                throw new InstantiationException();
            else
                break;

        case 0x00000002:
        case 0x00000004:
        case 0x00000008:
        case 0x00000040:
        case 0x00000100:
        case 0x00000200:
        case 0x00000400:
        case 0x00000800:
        case 0x00001000:
        case 0x00002000:
            // The value must be boxed as exactly Short, so Integer.valueOf(5) with code 0x00000002
            // throws.
            if(!(_Data instanceof Short))
                throw new InstantiationException();
            else
                break;

        case 0x00000010:
        case 0x00000020:
        case 0x40000000:
        case 0x80000002:
            if(!(_Data instanceof Boolean))
                throw new InstantiationException();
            else
                break;

        case 0x00008000:
        case 0x00010000:
        case 0x00040000:
        case 0x20000000:
        case 0x80000001:
            if(!(_Data instanceof Integer))
                throw new InstantiationException();
            else
                break;

        // A code must match one case exactly; a combination such as 0x00000003 lands here and
        // throws.
        default:
            throw new InstantiationException();
        }
        Data = _Data;
    }

    public Serializable getFieldValue()
        throws EssInvalidOptionException
    {
        return Data;
    }

    public long getFieldType()
    {
        return Type;
    }

    public String toString()
    {
        return Data.toString();
    }
}
