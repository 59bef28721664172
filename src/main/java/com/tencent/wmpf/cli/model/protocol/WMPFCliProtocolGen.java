/*
 * Command-line generator that builds a new sync call from text templates. From a directory and a
 * call name it creates the request and response classes and adds the stub constant to
 * WMPFSyncInvokeImplStub.java. It also writes a task class into the sync task sources and
 * registers that class in WMPFSyncTaskInitDelegate.java. It throws before writing anything if the
 * request or response file already exists, and edits to existing files are skipped when the text
 * they would add is already present.
 */
package com.tencent.wmpf.cli.model.protocol;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

public class WMPFCliProtocolGen {
    /**
     * Marker text: appendToGenTargetFile inserts the new line directly below each line that
     * contains it.
     */
    public static final String AUTO_GEN_TARGET = "auto gen target";
    /**
     * Resolved against targetDir, climbing back up and then into the sync task sources, so it only
     * finds them when targetDir sits at the matching depth.
     */
    public static final String RELATIVE_PATH_TO_WMPF = "../../../../../../../../../../wmpf/src/main/java/com/tencent/wmpf/service/task/sync";

    public static void main(String[] args) throws IOException {
        // args[0] is the directory that holds the templates and receives the new classes, and
        // args[1] is the call name in camel case, for example activateDevice.
        String targetDir = args[0];
        String name = args[1];

        // Only the first letter is raised, so "activateDevice" becomes "ActivateDevice", which
        // gives WMPFActivateDeviceRequest.java and WMPFActivateDeviceResponse.java.
        String name1 = name.substring(0, 1).toUpperCase(Locale.getDefault()) + args[1].substring(1);
        File targetRequestFile = new File(targetDir, "WMPF" + name1 + "Request.java");
        File targetResponseFile = new File(targetDir, "WMPF" + name1 + "Response.java");

        if (targetRequestFile.exists() || targetResponseFile.exists()) {
            throw new IllegalStateException(String.format("%s or %s is existed", targetRequestFile.getAbsolutePath(), targetResponseFile.getAbsolutePath()));
        }

        File requestTemplateFile = new File(targetDir, "WMPFRequestTemplate");
        File responseTemplateFile = new File(targetDir, "WMPFResponseTemplate");
        String requestTemplateStr = readFileAsString(requestTemplateFile);
        String responseTemplateStr = readFileAsString(responseTemplateFile);
        // camelToUnder turns "ActivateDevice" into ACTIVATE_DEVICE, and that value replaces <STUB>
        // in the request template only.
        String stub = camelToUnder(name1);

        // replaceAll takes "Template" as a regex, which here matches just the literal word, so
        // every occurrence, class names included, becomes the call name.
        String requestClsContent = requestTemplateStr.replaceAll("Template", name1);
        requestClsContent = requestClsContent.replace("<STUB>", stub);
        String responseClsContent = responseTemplateStr.replaceAll("Template", name1);

        overwriteFile(targetRequestFile, requestClsContent);
        overwriteFile(targetResponseFile, responseClsContent);

        File invokerImplStubClsFile = new File(targetDir, "WMPFSyncInvokeImplStub.java");
        // The stub line is also the abort check, so a second run for the same name leaves the enum
        // file as it is.
        appendToGenTargetFile(invokerImplStubClsFile,
                "    " + stub + ",",
                "    " + stub + ",");

        File taskImplTemplateFile = new File(targetDir, "WMPFSyncInvokeTaskImplTemplate");
        String taskImplTemplate = readFileAsString(taskImplTemplateFile);
        String taskImplContent = taskImplTemplate.replaceAll("Template", name1);
        String taskImplClsName = "WMPF" + name1 + "Sync";
        // The task class is written outside targetDir, under RELATIVE_PATH_TO_WMPF, and replaces
        // any file of the same name.
        File taskImplFile = new File(targetDir + "/" + RELATIVE_PATH_TO_WMPF, taskImplClsName + ".java");
        overwriteFile(taskImplFile, taskImplContent);

        File syncTaskInitDelegate = new File(targetDir + "/" + RELATIVE_PATH_TO_WMPF, "WMPFSyncTaskInitDelegate.java");
        // The abort check here is the stub reference followed by a comma, so any existing line
        // containing that text skips the addTaskImpl registration.
        appendToGenTargetFile(syncTaskInitDelegate,
                "WMPFSyncInvokeImplStub." + stub + ",",
                String.format("        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.%s, %s.class);", stub, taskImplClsName));
    }

    /**
     * Throws if the file is missing. Returns without writing when abortTarget already appears
     * anywhere in the content, which keeps repeated runs from adding duplicate lines, and a null
     * abortTarget turns that check off.
     */
    private static void appendToGenTargetFile(File targetFile, String abortTarget, String append) throws IOException {
        if (!targetFile.exists()) {
            throw new IllegalStateException(String.format("file %s not existed", targetFile.getAbsolutePath()));
        }
        String content = readFileAsString(targetFile);
        if (abortTarget != null && content.contains(abortTarget)) {
            return;
        }
        // Splitting on "\n" and adding it back after each piece keeps one newline per line. The
        // append line follows every marker line, not just the first one.
        String[] payloadLines = content.split("\n");
        StringBuilder sb = new StringBuilder();
        for (String line : payloadLines) {
            sb.append(line).append("\n");
            if (line.contains(AUTO_GEN_TARGET)) {
                sb.append(append).append("\n");
            }
        }

        overwriteFile(targetFile, sb.toString());
    }

    private static String camelToUnder(String camel) {
        StringBuilder under = new StringBuilder();
        char[] array = camel.toCharArray();
        for (int i = 0; i < array.length; i++) {
            char item = array[i];
            // Each capital after the first character starts a new segment, so "GetURL" becomes
            // "GET_U_R_L".
            if (i != 0 && item >= 'A' && item <= 'Z') {
                under.append("_");
            }
            under.append(Character.toUpperCase(item));
        }
        return under.toString();
    }


    /**
     * readLine strips "\n" and "\r\n" alike and "\n" is appended after each line, so the result
     * always uses "\n" and ends with one unless the file is empty. FileReader decodes with the
     * platform default charset.
     */
    private static String readFileAsString(File file) throws IOException {
        StringBuilder result = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line).append("\n");
            }
        }
        return result.toString();
    }


    /**
     * Creates the file when it is absent, then truncates it and writes the content. I/O errors are
     * printed rather than thrown, so main carries on to its next step.
     */
    private static void overwriteFile(File file, String content) {
        System.out.println("overwrite file: " + file.getAbsolutePath());
        if (!file.exists()) {
            try {
                if (!file.createNewFile()) {
                    throw new IllegalStateException("create file failed");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
