package com.braderix.spectrum.encrypt;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;

/**
 * This class serves to hash passwords with a random salt using MD5
 * and to check a password against such a stored hash.
 * <p>
 *
 */
public final class Encrypter
{
    private MessageDigest messageDigest;
    
    
    public Encrypter()
    {
        try
        {
            messageDigest = MessageDigest.getInstance("MD5");
        }
        catch ( Exception ex)
        {
        }
    }
    /**
     * This method serves to hash the password.
     * The original password is prefixed with 12 random salt bytes
     * before it is hashed.
     * <p>
     * @param originalPass the password that need to be hashed
     */
    public String getEncryptedPassword(String originalPass)
    {
                
        return createPassword(originalPass);
        
    }
    
    // Result format: comma separated salt bytes, then ":-:", then the hex digest
    private String createPassword(String originalText)
    {
        byte[] salt = new byte[12];
        String encodedString = "";
        StringBuffer passwordBuffer = new StringBuffer();
        try
        {
            SecureRandom random = new SecureRandom();
            random.nextBytes(salt);
            // The one digest is shared by every call, so it is reset first, and calls on one
            // instance must not overlap.
            messageDigest.reset();
            // Salt goes in before the password; authenticatePassword must feed them in the same
            // order.
            messageDigest.update(salt);
            messageDigest.update(originalText.getBytes("UTF8"));      
            final byte[] byteData = messageDigest.digest();
            StringBuffer sb = new StringBuffer("");
      
            for (int i = 0; i < byteData.length; i++) 
            {
                // OR-ing with 0xFFFFFF00 makes toHexString always return 8 characters, so
                // substring(6) keeps exactly two lowercase digits, e.g. 0x0A gives "ffffff0a" and
                // then "0a". The 16-byte digest becomes 32 characters.
                sb.append(Integer.toHexString((byteData[i] & 0xFF) | 0xFFFFFF00).substring(6));
            }
            for(int i=0;i<salt.length;i++)
            {
                // Salt bytes are written as signed decimals (-128 to 127), each followed by a
                // comma, so Byte.parseByte can read them back.
                passwordBuffer.append(salt[i]).append(",");
            }
            passwordBuffer.append(":-:").append(sb.toString());
            
        }
        catch(Exception ex)
        {
        }
        
        return passwordBuffer.toString();
    }
    public boolean authenticatePassword(String originalText,String passwordAuthFile) throws Exception
    {
        byte[] salt = new byte[12];
        //get the salt value from the passwordAuthFile
        String saltValue =passwordAuthFile.substring(0,passwordAuthFile.indexOf(":-:"));
        ArrayList<String> saltData=getIndividualString(saltValue,",");
        int j=0;
        for(String saltPart : saltData)
        {
            // The trailing comma after the last salt byte yields an empty final element, which is
            // skipped here.
            if(!saltPart.equals(""))
            {
                salt[j]=Byte.parseByte(saltPart);
                j++;
            }
        }
        messageDigest.reset();
        messageDigest.update(salt);
        messageDigest.update(originalText.getBytes("UTF8"));      
        final byte[] byteData = messageDigest.digest();
        StringBuffer sb = new StringBuffer("");
      
        for (int i = 0; i < byteData.length; i++) 
        {
            sb.append(Integer.toHexString((byteData[i] & 0xFF) | 0xFFFFFF00).substring(6));
        }
        int index = passwordAuthFile.indexOf(":-:");
        // Adding 3 skips the ":-:" separator. The match is case-sensitive against lowercase hex.
        String pwStr=passwordAuthFile.substring(index+3, passwordAuthFile.length());
        if(pwStr.equals(sb.toString()))
            return true;
        else
            return false;
        
    }
    /**
     * This method is used to split the 
     * a string which contains delimiter to individual elements
     * in an array list
     */
    public  ArrayList<String> getIndividualString(String str, String delimiter) 
    {
        ArrayList<String> indList=new ArrayList<String>();
        int start = 0;
        int first = 0;
        int last = 0;
        if ((null != str) && (null != delimiter)) 
        {
            first = str.indexOf(delimiter);
            last  = str.length();
            if(first == -1)
            {
                first  = last;
                indList.add(str.substring(start,first).trim());
            }
        
        while (first <= last-1)
        {
            indList.add(str.substring(start,first).trim());
            start=first+delimiter.length();
            first=str.indexOf(delimiter,start);
            if(first==-1)
            {
                indList.add(str.substring(start,last).trim());
                break;
            }
            else if(first==str.lastIndexOf(delimiter))
            {
                indList.add(str.substring(start,first).trim());
                indList.add(str.substring(first+delimiter.length(),last).trim());
                break;
            }
        }
        }
        return indList;
    }
}
