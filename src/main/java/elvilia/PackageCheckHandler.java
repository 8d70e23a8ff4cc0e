/*
 * Checks whether each app in a list is installed, at least a given version, and signed with a
 * given SHA256 signature. The input is a JSON array of objects with packageName, packageSign and
 * supportVersion. Each package is recorded as "1" or "0" in a JSON object keyed by package name,
 * which goes to the callback with code "0" and "success". An empty array gives code "1" with a
 * parameter error. Any exception while parsing or building the result gives code "1" with the
 * exception's message.
 */
package elvilia;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.unionpay.UPPayWapActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PackageCheckHandler implements JsCommandHandler
{
	public final UPPayWapActivity activity;

	public PackageCheckHandler(UPPayWapActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void checkPackages(String packages, ResultCallback callback)
	{
		try
		{
			boolean allValid = false;

			JSONArray arry = new JSONArray(packages);
			if (arry.length() > 0)
			{
				JSONObject result = new JSONObject();
				int i = 0;
				for (int len = arry.length(); i < len; i++)
				{
					JSONObject o = arry.getJSONObject(i);
					String packageName = o.getString("packageName");
					String packageSign = o.getString("packageSign");
					String minVersionCode = o.getString("supportVersion");

					Context context = this.activity;
					HashMap cache = AppVerifier.cache;
					// Reset for every entry, so one package's outcome never carries into the next.
					allValid = false;
					// With no context, every package is reported as "0".
					if (context != null)
					{
						try
						{
							// If any of the three fields is empty, the package stays at "0" and
							// the package manager is never queried.
							if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(packageSign) && !TextUtils.isEmpty(minVersionCode))
							{
								int versionCode = 0;
								if (!TextUtils.isEmpty(packageName))
								{
									try
									{
										PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
										if (packageInfo != null)
										{
											versionCode = packageInfo.versionCode;
										}
									}
									catch (Exception e)
									{
										// A failed lookup, such as for a package that isn't
										// installed, counts as version 0.
										versionCode = 0;
									}
								}
								int minVersion;
								try
								{
									minVersion = Integer.valueOf(minVersionCode, 10);
								}
								catch (Exception e)
								{
									// Unparsable text such as "12a" becomes Integer.MAX_VALUE,
									// which no installed version can reach. By contrast, "12"
									// passes the version test when version 15 is installed.
									minVersion = Integer.MAX_VALUE;
								}
								// valid when installed, new enough and signed with the expected SHA256 signature
								allValid = AppVerifier.isInstalled(context, packageName) && versionCode >= minVersion
										&& packageSign.equalsIgnoreCase(AppVerifier.getSignature(context, packageName, "SHA256"));
							}
						}
						catch (Exception e)
						{
							allValid = false;
						}
					}
					// A repeated package name overwrites the earlier entry, so the last one wins.
					result.put(packageName, allValid == true ? "1" : "0");
				}

				if (callback != null)
				{
					callback.onResult(UPPayWapActivity.a("0", "success", result));
				}
			}
			else
			{
				if (callback != null)
				{
					callback.onResult(UPPayWapActivity.a("1", "Parameter error", (String) null));
				}
			}
		}
		catch (Exception e)
		{
			if (callback != null)
			{
				callback.onResult(UPPayWapActivity.a("1", e.getMessage(), (String) null));
			}
		}
	}
}
