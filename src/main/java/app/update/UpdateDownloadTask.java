/*
 * Runs as a one-argument function in one of two modes, chosen by mode. In mode 0 it receives an
 * OkHttp Response and streams the body into a file. It resumes from a stored offset when the
 * server answers 206, checks the coroutine Job for cancellation before each read, and reports byte
 * counts to a listener. In any other mode it receives a scope object and passes it the entry count
 * together with key, content-type and content objects built from one entries list and the session
 * objects in the fields. Errors propagate unchanged through sneakyThrow.
 */
package app.update;

import app.ui.actions.ItemTypeLambda;

import app.chat4.DialogLambdas;
import app.chat4.ModelItemContent;

import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;


import app.chat3.RemoteControls;
import app.chat3.RemoteSessionController;
import app.chat3.RemoteSessionInfo;



import t.h_2;


import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class UpdateDownloadTask implements Function1 {
   // 0 downloads an update file; any other value builds the list items. The fields' contents depend on it.
   public final int mode;
   /**
    * Their types depend on mode. In mode 0 they are the start-offset LongRef, the UpdateInfo, the
    * target File, the Job and the progress listener. Otherwise they are the controller, the
    * entries ArrayList, RemoteControls, RemoteSessionInfo and a J.c0_2 value.
    */
   public final Object progress;
   public final Object info;
   public final Object file;
   public final Object call;
   public final Object listener;

   public UpdateDownloadTask(Object progress, Object info, Object file, Object call, Object listener, int mode) {
      this.mode = mode;
      this.progress = progress;
      this.info = info;
      this.file = file;
      this.call = call;
      this.listener = listener;
   }

   @Override
   public final Object invoke(Object value) {
      try {
         switch (this.mode) {
            case 0: {
               Job call = (Job)this.call;
               Response resp = (Response)value;
               boolean successful = resp.isSuccessful();
               int code = resp.code();
               // A non-success status fails before the file is touched. The status code goes into
               // the message.
               if (!successful) {
                  throw new IOException(B.p_2.h("Download server answered ", code));
               }

               boolean partial;
               // 206 Partial Content means the server honoured a resume, so data is written from
               // the stored offset instead of replacing the file.
               if (code == 206) {
                  partial = true;
               } else {
                  partial = false;
               }

               Ref.LongRef progress = (Ref.LongRef)this.progress;
               File file = (File)this.file;
               UpdateInfo info = (UpdateInfo)this.info;
               if (partial) {
                  String contentRange = resp.header("Content-Range");
                  long offset = progress.element;
                  long size = info.size;
                  // The range must run exactly from the offset to the last byte. For example,
                  // offset 1000 and size 5000 require "bytes 1000-4999/5000". Any other range, or
                  // a missing header, deletes the partial file so the next attempt starts over.
                  if (!Intrinsics.areEqual(contentRange, "bytes " + offset + "-" + (size - 1L) + "/" + size)) {
                     file.delete();
                     throw new IOException("The update server returned an invalid download range. Please retry.");
                  }
               }

               long lastReported = 0L;
               // A full response restarts from zero, so the offset is reset before it is used for
               // seeking.
               if (!partial) {
                  progress.element = 0L;
               }

               ResponseBody body = resp.body();
               if (body != null) {
                  InputStream stream = body.byteStream();
                  if (stream != null) {
                     RandomAccessFile out = new RandomAccessFile(file, "rw");
                     Throwable failure;
                     setup: {
                        byte[] buffer;
                        long written;
                        try {
                           // Seeks before truncating. On a full download both steps leave the file
                           // empty and positioned at 0.
                           out.seek(progress.element);
                           if (!partial) {
                              out.setLength(0L);
                           }

                           // A 64 KiB buffer. written starts at the offset, so progress reports
                           // and the size check include bytes already on disk.
                           buffer = new byte[65536];
                           written = progress.element;
                        } catch (Throwable error) {
                           failure = error;
                           break setup;
                        }

                        while (true) {
                           int read;
                           try {
                              // Checked before every read, so a cancelled Job stops the copy
                              // within one buffer.
                              if (!call.isActive()) {
                                 throw new CancellationException();
                              }

                              try {
                                 // Lets the IOException handler compile even if read declares no checked exception.
                                 if (false) {
                                    throw (IOException)null;
                                 }

                                 read = stream.read(buffer);
                              } catch (IOException error) {
                                 // A read error that comes with cancellation is raised as
                                 // cancellation, not as a download failure.
                                 if (call.isCancelled()) {
                                    throw new CancellationException();
                                 }

                                 throw error;
                              }
                           } catch (Throwable error) {
                              failure = error;
                              break;
                           }

                           CallbackDispatch listener = (CallbackDispatch)this.listener;
                           try {
                              if (read >= 0) {
                                 out.write(buffer, 0, read);
                                 written += (long)read;
                                 // Fails once the running total exceeds the announced size. The
                                 // last read has already been written by then.
                                 if (written > info.size) {
                                    throw new IOException("Download is larger than announced");
                                 }

                                 // Reports only after more than 256 KiB since the last report.
                                 // lastReported starts at 0 even on resume, so a resume from
                                 // 1,000,000 bytes reports after its first read.
                                 if (written - lastReported > 262144L) {
                                    listener.invoke(written);
                                    lastReported = written;
                                 }
                                 continue;
                              }

                              // A negative read means end of stream. The final total is reported,
                              // then the file is closed and the task returns.
                              listener.invoke(written);
                           } catch (Throwable error) {
                              failure = error;
                              break;
                           }

                           CloseableKt.closeFinally(out, null);
                           return Unit.INSTANCE;
                        }
                     }

                     // Closes the file with the failure attached, then rethrows that same failure.
                     try {
                        throw failure;
                     } finally {
                        CloseableKt.closeFinally(out, failure);
                     }
                  }
               }

               // Reached only when the response has no body or no byte stream.
               throw new IOException("Empty download");
            }
            default: {
               h_2 scope = (h_2)value;
               RemoteSessionController controller = (RemoteSessionController)this.progress;
               // Once the controller's thread list holds 250 or more entries, an extra call is
               // made on scope before the items are added.
               if (((List)controller.threadsState.getValue()).size() >= 250) {
                  h_2.a(scope, null, DialogLambdas.activityNoteLambda, 3);
               }

               UpdateFeedDispatch keyFunction = new UpdateFeedDispatch(20);
               ArrayList entries = (ArrayList)this.info;
               int size = entries.size();
               u0.S_2 key = new u0.S_2(keyFunction, 20, entries);
               ItemTypeLambda contentType = new ItemTypeLambda(10, entries);
               ModelItemContent content = new ModelItemContent(entries, (RemoteControls)this.file, controller, (RemoteSessionInfo)this.call, (J.c0_2)this.listener, 1);
               // Passes the entry count plus key, content-type and content objects that all read
               // the same entries list.
               scope.b(size, key, contentType, new R.a_2(-632812321, content, true));
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // Lets every error, including checked IOException, leave unchanged, since
         // Function1.invoke declares no checked exceptions.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring checked exceptions.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
