/*
 * Performs the multipart POST: it opens a connection with 8-second connect and read timeouts,
 * writes the text fields, then one part per file streamed in 1 KB chunks, then the closing
 * delimiter. The response body is read and logged only for status 200. Any exception is printed
 * and dropped, and the finally block disconnects whenever a connection was opened.
 */
package com.meltavio.sdk.library.logupload;

import com.meltavio.sdk.library.utils.LogUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

class UploadTask implements Runnable {
    private final String url;
    /**
     * Raw maps: run treats params as String to String and files as String to File, so entries of
     * other types throw inside the try.
     */
    private final Map params;
    private final Map files;

    UploadTask(String url, Map params, Map files) {
        this.url = url;
        this.params = params;
        this.files = files;
    }

    @Override
    public void run() {
        HttpURLConnection con = null;
        try {
            URL url1 = new URL(url);
            con = (HttpURLConnection) url1.openConnection();
            con.setRequestMethod("POST");
            con.setReadTimeout(8000);
            con.setConnectTimeout(8000);

            con.setDoOutput(true);// 允许输出输出流
            con.setDoInput(true);// 允许输入输入流
            con.setUseCaches(false); // 不允许使用缓存
            con.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + LogUploader.BOUNDARY);
            DataOutputStream dos = new DataOutputStream(con.getOutputStream());

            // 表单参数形式要按照rfc协议来。
            StringBuilder fields = LogUploader.buildFormFields(params);
            // writeBytes writes only the low eight bits of each char.
            dos.writeBytes(fields.toString());
            dos.flush();

            //发送表单文件
            StringBuilder sbFiles = new StringBuilder();			//文件头部信息
            // One part per entry, each opened with the same boundary as the text fields.
            for (Map.Entry<String, File> entry : ((Map<String, File>) files).entrySet()) {
                sbFiles.setLength(0);
                sbFiles.append("--").append(LogUploader.BOUNDARY).append("\r\n");
                // The field name is always "log"; the entry key only fills the filename.
                sbFiles.append("Content-Disposition: form-data; name=\"log\"; filename=\"" + entry.getKey() + "\"\r\n");
                sbFiles.append("Content-Type: text/plain\r\n");
                sbFiles.append("Content-Transfer-Encoding: 8bit\r\n");
                sbFiles.append("\r\n");
                dos.writeBytes(sbFiles.toString());
                dos.flush();//头部信息
                // Copies the file in 1 KB chunks, so the whole file is never held in memory at
                // once.
                InputStream fis = new FileInputStream(entry.getValue());
                byte[] buff = new byte[1024];
                int len = -1;
                while ((len = fis.read(buff)) != -1) {
                    dos.write(buff, 0, len);
                }
                fis.close();
                //文件之后加换行
                dos.writeBytes("\r\n");
            }
            // The trailing "--" marks the end of the multipart body.
            String endLine = "--" + LogUploader.BOUNDARY + "--\r\n";
            dos.writeBytes(endLine);
            dos.flush();
            dos.close();

            // 读取服务器发来的响应数据
            LogUtil.log(LogUploader.TAG,"postResponseCode() = "+con.getResponseCode());
            // Only a 200 response has its body read; any other status is just logged by the line
            // above.
            if (con.getResponseCode() == 200) {
                InputStream inputStream = con.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line = null;
                while ((line = in.readLine()) != null) {
                    response.append(line);
                }
                LogUtil.log(LogUploader.TAG,"run: "+response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure; con is null only if opening the connection failed.
            if (con != null) {
                con.disconnect();
            }
        }
    }
}
