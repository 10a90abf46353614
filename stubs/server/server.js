/*
 * Stand-in for the product's REST server (the real one cannot be had). It answers the endpoints the
 * app's Retrofit interfaces (src/main/java/mx/ve360/movil/api/interfaces) call, with the JSON
 * shapes their Moshi adapters need, and does the work on its own seed data (data.json, kept in
 * memory, never written back). Face recognition is replaced by a plain image comparison: an 8x8
 * average hash of the luma of each decoded JPEG, matched by Hamming distance.
 *
 * Usage (from stubs/):
 *   npm install
 *   npx azurite-blob --silent --disableTelemetry --location /tmp/azurite --blobHost 127.0.0.1 \
 *     --blobPort 10000 --loose --skipApiVersionCheck &   # blob storage the app uploads faces to
 *   node server/server.js                    # prints "listening <port>" when ready
 * Environment: PORT (default 8079), BLOB_ENDPOINT (default http://127.0.0.1:10000/devstoreaccount1).
 * At start the server creates the blob container "faceit" with public read access on blobs, so
 * it can read back the photos the app uploads there (it reads only the names the app sends).
 * Users (data.json): supervisor / super123 (clients 1, 2), guardia / guardia123 (client 1).
 * Errors are JSON {"message": "..."} with a 4xx status.
 */
'use strict';
const http = require('http');
const crypto = require('crypto');
const path = require('path');
const fs = require('fs');
const jpeg = require('jpeg-js');

const PORT = Number(process.env.PORT || 8079);
const BLOB = (process.env.BLOB_ENDPOINT || 'http://127.0.0.1:10000/devstoreaccount1').replace(/\/+$/, '');
const CONTAINER = 'faceit';
// Azurite's published development account and key.
const DEV_ACCOUNT = 'devstoreaccount1';
const DEV_KEY = 'Eby8vdM02xNOcqFlqUwJPLlmEtlCDXJ1OUzFT50uSRZ6IFsuFq2UVErCz4I6tq/K1SZFPTOtr/KBHBeksoGMGw==';
// Two images are the same face when their 64-bit hashes differ in at most this many bits.
const MAX_DISTANCE = 10;

const db = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const tokens = new Map();  // access token -> user
const media = new Map();   // media id -> {id_usuario, url, bytes, type, hash}
let nextMediaId = 1;
let nextBitacoraId = 1;
let nextAsistenciaId = 1;
let nextPersonaId = 1;

class HttpError extends Error {
  constructor(status, message, extra) { super(message); this.status = status; this.extra = extra; }
}

// "2024-05-01T10:00:00.000000Z", UTC now.
function now() { return new Date().toISOString().replace(/\.(\d{3})Z$/, '.$1000Z'); }

function find(list, pred, message) {
  const item = list.find(pred);
  if (!item) throw new HttpError(404, message);
  return item;
}

function bearerUser(req) {
  const m = /^Bearer (.+)$/.exec(req.headers.authorization || '');
  const user = m && tokens.get(m[1]);
  if (!user) throw new HttpError(401, 'No autenticado');
  return user;
}

function userClientes(user) { return db.clientes.filter(c => user.clientes.includes(c.id)); }

function persona(id) { return find(db.personas, p => p.id_usuario === String(id), 'Persona no encontrada'); }

function addBitacora(subjectType, subjectId, body, causerId) {
  const ts = now();
  const entry = {
    id: nextBitacoraId++, log_name: body.log || 'default', description: body.description || '',
    subject_type: subjectType, subject_id: String(subjectId),
    causer_type: causerId ? 'persona' : null, causer_id: causerId ? String(causerId) : null,
    created_at: ts, updated_at: ts,
    lat: body.lat ?? null, lng: body.lng ?? null, monto: body.monto ?? null,
    media: (body.mediaObjects || []).map(o => o.url),
  };
  db.bitacora.push(entry);
  return entry;
}

function bitacoraDe(subjectType, subjectId) {
  return db.bitacora.filter(e => e.subject_type === subjectType && e.subject_id === String(subjectId));
}

// ---- images -------------------------------------------------------------------------------

// 8x8 average hash on luma, as a 64-character string of 0/1.
function imageHash(bytes) {
  let img;
  try {
    img = jpeg.decode(bytes, { useTArray: true, formatAsRGBA: true, maxMemoryUsageInMB: 256 });
  } catch (e) {
    return null;
  }
  const { width, height, data } = img;
  const cells = new Array(64).fill(0);
  const counts = new Array(64).fill(0);
  for (let y = 0; y < height; y++) {
    const cy = Math.min(7, Math.floor(y * 8 / height));
    for (let x = 0; x < width; x++) {
      const cx = Math.min(7, Math.floor(x * 8 / width));
      const i = (y * width + x) * 4;
      cells[cy * 8 + cx] += 0.299 * data[i] + 0.587 * data[i + 1] + 0.114 * data[i + 2];
      counts[cy * 8 + cx]++;
    }
  }
  const avg = cells.map((s, i) => s / Math.max(1, counts[i]));
  const mean = avg.reduce((a, b) => a + b, 0) / 64;
  return avg.map(v => (v > mean ? '1' : '0')).join('');
}

function distance(a, b) {
  let d = 0;
  for (let i = 0; i < 64; i++) if (a[i] !== b[i]) d++;
  return d;
}

function hashFromBase64(b64) {
  const hash = b64 ? imageHash(Buffer.from(b64, 'base64')) : null;
  if (!hash) throw new HttpError(422, 'Imagen no válida');
  return hash;
}

// Closest enrolled person within MAX_DISTANCE, optionally only among some ids.
function bestMatch(hash, onlyId) {
  let best = null;
  for (const m of media.values()) {
    if (onlyId !== undefined && m.id_usuario !== onlyId) continue;
    const d = distance(hash, m.hash);
    if (d <= MAX_DISTANCE && (!best || d < best.d)) best = { d, id_usuario: m.id_usuario };
  }
  return best && db.personas.find(p => p.id_usuario === best.id_usuario);
}

// Reads a blob of the faceit container by the name at the end of the URL the app sent.
async function fetchBlob(url) {
  const name = decodeURIComponent(String(url).split('?')[0].split('/').pop() || '');
  if (!name) throw new HttpError(422, `URL de imagen no válida: ${url}`);
  const res = await fetch(`${BLOB}/${CONTAINER}/${encodeURIComponent(name)}`).catch(() => null);
  if (!res || !res.ok) throw new HttpError(422, `No se pudo leer la imagen ${name}`);
  return { bytes: Buffer.from(await res.arrayBuffer()), type: res.headers.get('content-type') || 'image/jpeg' };
}

// PUT <BLOB>/faceit?restype=container signed with SharedKey; public read access on blobs.
async function createContainer() {
  const url = new URL(`${BLOB}/${CONTAINER}?restype=container`);
  const account = url.pathname.split('/')[1] || DEV_ACCOUNT;
  const headers = { 'x-ms-blob-public-access': 'blob', 'x-ms-date': new Date().toUTCString(), 'x-ms-version': '2021-10-04' };
  const canonHeaders = Object.keys(headers).sort().map(k => `${k}:${headers[k]}\n`).join('');
  const toSign = 'PUT\n' + '\n'.repeat(11) + canonHeaders + `/${account}${url.pathname}\nrestype:container`;
  const sig = crypto.createHmac('sha256', Buffer.from(DEV_KEY, 'base64')).update(toSign, 'utf8').digest('base64');
  const res = await fetch(url, { method: 'PUT', headers: { ...headers, Authorization: `SharedKey ${account}:${sig}`, 'Content-Length': '0' } });
  if (res.status !== 201 && res.status !== 409) throw new Error(`container ${res.status} ${await res.text()}`);
}

async function ensureContainer() {
  for (let i = 0; i < 60; i++) {
    try { await createContainer(); return; } catch (e) { await new Promise(r => setTimeout(r, 2000)); }
  }
  console.error(`blob container ${CONTAINER} could not be created at ${BLOB}`);
}

function recordAsistencia(p, body) {
  const a = {
    id: nextAsistenciaId++, id_usuario: p.id_usuario, status: body.status ?? null,
    tipo_incidencia: body.tipo_incidencia ?? null, id_cliente: body.id_cliente ?? null,
    id_ubicacion: body.id_ubicacion ?? null, id_puesto: body.id_puesto ?? null,
    lat: body.lat ?? null, lng: body.lng ?? null, time: body.time ?? null, created_at: now(),
  };
  db.asistencias.push(a);
  return a;
}

function personaResponse(p, message) {
  return { success: true, id_usuario: p.id_usuario, name: p.nombre, st_usuario: Number(p.st_usuario) || 0, message };
}

// ---- routes -------------------------------------------------------------------------------

const PERSONA_FIELDS = ['nombre', 'tipo_usuario', 'st_usuario', 'id_cliente', 'id_ubicacion'];

const routes = [
  ['POST', /^oauth\/token$/, (req, b) => {
    const user = db.usuarios.find(u => u.username === b.username && u.password === b.password);
    if (!user) throw new HttpError(400, 'Usuario o contraseña no válido.');
    const token = crypto.randomBytes(32).toString('hex');
    tokens.set(token, user);
    return { token_type: 'Bearer', expires_in: 31536000, access_token: token,
      refresh_token: crypto.randomBytes(32).toString('hex'), user_id: user.id };
  }],
  ['GET', /^api\/scopes\/clients$/, req => ({ data: userClientes(bearerUser(req)) })],
  ['GET', /^api\/clientes\/mis-clientes$/, req => ({ data: userClientes(bearerUser(req)) })],
  ['GET', /^api\/clientes$/, () => ({ data: db.clientes })],
  ['GET', /^api\/clientes\/(\d+)\/ubicaciones$/, (req, b, [id]) => {
    find(db.clientes, c => c.id === Number(id), 'Cliente no encontrado');
    return { data: db.ubicaciones.filter(u => u.id_cliente === Number(id)) };
  }],
  ['GET', /^api\/puestos\/ubicacion\/(-?\d+)$/, (req, b, [id]) => {
    find(db.ubicaciones, u => u.id === Number(id), 'Ubicación no encontrada');
    return { data: db.puestos.filter(p => p.id_ubicacion === Number(id)) };
  }],
  ['GET', /^api\/rondinero\/(\d+)\/ubicacion$/, (req, b, [id]) => {
    find(db.ubicaciones, u => u.id === Number(id), 'Ubicación no encontrada');
    return { data: db.rondineros.filter(r => r.id_ubicacion === Number(id)) };
  }],
  ['GET', /^api\/rondinero\/(\d+)$/, (req, b, [id]) => {
    find(db.rondineros, r => r.id === Number(id), 'Rondinero no encontrado');
    return { data: db.rondines.filter(r => r.id_rondinero === Number(id)) };
  }],
  ['GET', /^api\/rondines\/alias\/([^/]+)$/, (req, b, [alias]) => {
    const rondin = find(db.rondines, r => r.alias === decodeURIComponent(alias), 'Rondín no encontrado');
    return { data: db.chklists.filter(c => c.id_rondin === rondin.id) };
  }],
  ['GET', /^api\/eventos\/tipos-eventos$/, () => ({ data: db.tipos_eventos })],
  ['GET', /^api\/eventos\/rondin$/, () => ({ data: db.eventos_rondin })],
  ['GET', /^api\/eventos\/(\d+)\/bitacora$/, (req, b, [id]) => {
    find(db.ubicaciones, u => u.id === Number(id), 'Ubicación no encontrada');
    return { data: bitacoraDe('ubicacion', id) };
  }],
  ['POST', /^api\/eventos\/(\d+)\/bitacora$/, (req, b, [id]) => {
    find(db.ubicaciones, u => u.id === Number(id), 'Ubicación no encontrada');
    return { entrada: addBitacora('ubicacion', id, b), message: 'Entrada de bitácora guardada' };
  }],
  ['GET', /^api\/chklist\/(\d+)\/bitacora$/, (req, b, [id]) => {
    find(db.chklists, c => c.id === Number(id), 'Checklist no encontrado');
    return { data: bitacoraDe('chklist', id) };
  }],
  ['POST', /^api\/chklist\/(\d+)\/bitacora$/, (req, b, [id]) => {
    find(db.chklists, c => c.id === Number(id), 'Checklist no encontrado');
    return { entrada: addBitacora('chklist', id, b, b.idUsuario), message: 'Entrada de bitácora guardada' };
  }],
  ['POST', /^api\/asistencias\/([^/]+)\/bitacora$/, (req, b, [id]) => {
    const p = persona(decodeURIComponent(id));
    return { entrada: addBitacora('asistencia', p.id_usuario, b, p.id_usuario), message: 'Entrada de bitácora guardada' };
  }],
  // Reads back a person's attendances and the notes added to them (the app never calls it).
  ['GET', /^api\/asistencias\/([^/]+)$/, (req, b, [id]) => {
    const p = persona(decodeURIComponent(id));
    return { data: db.asistencias.filter(a => a.id_usuario === p.id_usuario), bitacora: bitacoraDe('asistencia', p.id_usuario) };
  }],
  // Every person: the app keeps only those of the clients in its stored scopes.
  ['GET', /^api\/persons$/, req => {
    bearerUser(req);
    return { data: db.personas };
  }],
  ['GET', /^api\/persons\/get-persons-types$/, () => ({ data: db.tipos_personas })],
  ['POST', /^api\/persons\/create$/, (req, b) => {
    if (!b.nombre) throw new HttpError(422, 'El nombre es obligatorio');
    if (b.id_usuario && db.personas.some(p => p.id_usuario === String(b.id_usuario))) {
      throw new HttpError(409, `El id de usuario ${b.id_usuario} ya existe`);
    }
    let id = b.id_usuario ? String(b.id_usuario) : '';
    while (!id || db.personas.some(p => p.id_usuario === id)) id = `P${String(nextPersonaId++).padStart(4, '0')}`;
    const p = { id_usuario: id, st_usuario: '1' };
    for (const f of PERSONA_FIELDS) if (b[f] != null) p[f] = String(b[f]);
    db.personas.push(p);
    return { usuario: p, message: `Persona ${p.nombre} creada con id ${id}` };
  }],
  ['PATCH', /^api\/persons\/update\/([^/]+)$/, (req, b, [id]) => {
    const p = persona(decodeURIComponent(id));
    for (const f of PERSONA_FIELDS) if (b[f] != null) p[f] = String(b[f]);
    return { usuario: p, message: `Persona ${p.nombre} actualizada` };
  }],
  ['POST', /^api\/persons\/create-schedule$/, (req, b) => {
    const p = persona(b.id_usuario);
    p.horario = { id_cliente: b.id_cliente ?? null, id_ubicacion: b.id_ubicacion ?? null, hora_entrada: b.hora_entrada ?? null,
      hora_salida: b.hora_salida ?? null, selected_days: b.selected_days || [], st_horario: b.st_horario ?? null };
    return { message: `Horario guardado para ${p.nombre}` };
  }],
  ['POST', /^api\/media\/get-media-model$/, (req, b) => {
    const p = persona(b.id);
    return { media: [...media.values()].filter(m => m.id_usuario === p.id_usuario).map(m => m.id) };
  }],
  ['GET', /^get-media-small\/(\d+)$/, (req, b, [id]) => {
    const m = media.get(Number(id));
    if (!m) throw new HttpError(404, 'Imagen no encontrada');
    return { raw: m.bytes, type: m.type };
  }],
  ['POST', /^api\/faceit\/enroll$/, async (req, b) => {
    const p = persona(b.idUsuario);
    const fotos = [];
    for (const o of b.mediaObjects || []) {
      const blob = await fetchBlob(o.url);
      const hash = imageHash(blob.bytes);
      if (!hash) continue;  // not a JPEG: skipped
      const other = bestMatch(hash);
      if (other && other.id_usuario !== p.id_usuario) {
        throw new HttpError(409, `El rostro ya está registrado para ${other.nombre} (${other.id_usuario})`);
      }
      fotos.push({ url: o.url, ...blob, hash });
    }
    if (!fotos.length) throw new HttpError(422, 'No se recibió ninguna foto válida');
    for (const f of fotos) {
      const id = nextMediaId++;
      media.set(id, { id, id_usuario: p.id_usuario, ...f });
    }
    return { entrada: addBitacora('persona', p.id_usuario, b, p.id_usuario),
      message: `Rostro registrado para ${p.nombre}: ${fotos.length} foto(s)` };
  }],
  // The app enrolls after any 2xx answer here: success true ("Foto agregada con éxito") when the
  // face is new, success false with the matching person when it is already enrolled; the enroll
  // call then refuses it if that person is not the one being enrolled.
  ['POST', /^api\/validar-rostro$/, (req, b) => {
    const p = bestMatch(hashFromBase64(b.imgBase64));
    return p ? { ...personaResponse(p), success: false } : { success: true, id_usuario: '', name: '' };
  }],
  // On a 2xx answer the app greets the person by name, so an unknown face is a 422 with a message.
  ['POST', /^api\/compare$/, (req, b) => {
    const p = bestMatch(hashFromBase64(b.imgBase64));
    if (!p) throw new HttpError(422, 'Rostro no reconocido', { success: false, id_usuario: '', name: '' });
    recordAsistencia(p, b);
    return personaResponse(p, 'Asistencia registrada');
  }],
  ['POST', /^api\/compareAws$/, (req, b) => {
    const p = persona(b.id_usuario);
    if (![...media.values()].some(m => m.id_usuario === p.id_usuario)) {
      throw new HttpError(422, `${p.nombre} no tiene rostro registrado`, { success: false, id_usuario: p.id_usuario, name: p.nombre });
    }
    if (!bestMatch(hashFromBase64(b.imgBase64), p.id_usuario)) {
      throw new HttpError(422, `El rostro no coincide con ${p.nombre}`, { success: false, id_usuario: p.id_usuario, name: p.nombre });
    }
    recordAsistencia(p, b);
    return personaResponse(p, 'Asistencia registrada');
  }],
  ['POST', /^api\/getPersonName$/, (req, b) => personaResponse(persona(b.id_usuario))],
];

function send(res, status, body, type) {
  const data = Buffer.isBuffer(body) ? body : Buffer.from(JSON.stringify(body));
  res.writeHead(status, { 'Content-Type': type || 'application/json; charset=utf-8', 'Content-Length': data.length });
  res.end(data);
}

const server = http.createServer((req, res) => {
  const chunks = [];
  req.on('data', c => chunks.push(c));
  req.on('end', async () => {
    try {
      const route = req.url.split('?')[0].replace(/^\/+/, '');
      const match = routes.map(([m, re, fn]) => [m, re.exec(route), fn]).filter(([, mm]) => mm);
      if (!match.length) throw new HttpError(404, `Ruta no encontrada: ${route}`);
      const hit = match.find(([m]) => m === req.method);
      if (!hit) throw new HttpError(405, `Método ${req.method} no permitido`);
      let body = {};
      const text = Buffer.concat(chunks).toString('utf8');
      if (text) {
        try { body = JSON.parse(text); } catch (e) { throw new HttpError(400, 'JSON no válido'); }
      }
      const out = await hit[2](req, body || {}, hit[1].slice(1));
      if (out.raw) send(res, 200, out.raw, out.type);
      else send(res, 200, out);
    } catch (e) {
      if (!(e instanceof HttpError)) console.error(e);
      send(res, e.status || 500, { ...(e.extra || {}), message: e.message });
    }
  });
});

server.listen(PORT, '127.0.0.1', () => {
  console.log(`listening ${PORT}`);
  ensureContainer();
});
